/*
 * Holds the view-model creation extras of an activity across configuration changes, and builds
 * the SavedStateHandle of the retained component from them on first use. extras may only be set
 * for a ComponentActivity.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

class StateHandleHolder(@JvmField val isComponentActivity: Boolean) {
    var extras: CreationExtras? = null

    private var handle: SavedStateHandle? = null

    /**
     * The handle built from the extras; before any extras are set it is an empty handle.
     */
    fun savedStateHandle(): SavedStateHandle {
        handle?.let { return it }
        val current = extras
        val created = if (current != null) current.createSavedStateHandle() else SavedStateHandle()
        handle = created
        return created
    }
}
