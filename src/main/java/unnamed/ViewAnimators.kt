/*
 * Animates a view through its ViewPropertyAnimator while holding it only weakly, so a running
 * animation does not keep a detached view alive.
 */
package unnamed

import android.view.View
import java.lang.ref.WeakReference

class ViewAnimators(view: View) {
    @JvmField
    val viewRef: WeakReference<View> = WeakReference(view)

    fun alpha(value: Float): ViewAnimators {
        viewRef.get()?.animate()?.alpha(value)
        return this
    }

    companion object {
        @JvmStatic
        fun animate(view: View): ViewAnimators = ViewAnimators(view)
    }
}
