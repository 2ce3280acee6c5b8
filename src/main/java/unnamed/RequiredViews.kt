/*
 * Lookups of the views that a screen's layout must hold, failing the way generated view bindings
 * do.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

// Looks up a child of an inflated layout and fails the same way generated view bindings do.
internal fun <T : View> View.findRequiredView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)
