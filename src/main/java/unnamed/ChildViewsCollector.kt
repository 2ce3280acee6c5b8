/*
 * Walks a view tree lazily, so callers can filter it or stop early without building a list.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

// The view itself first, followed by every descendant when it is a ViewGroup.
val View.selfAndDescendants: Sequence<View>
    get() = sequence {
        yield(this@selfAndDescendants)
        if (this@selfAndDescendants is ViewGroup) {
            yieldAll(this@selfAndDescendants.descendants)
        }
    }
