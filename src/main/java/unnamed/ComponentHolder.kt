/*
 * Creates and keeps the dependency component of an activity. Kind 0 is the activity's holder: its
 * delegate is the kind 1 holder of the retained component, which it hands out. Kind 1 reads the
 * RetainedComponentViewModel from the activity's ViewModelStore, so the same component survives a
 * configuration change; its delegate is the activity itself.
 */
package unnamed

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ComponentHolder(@JvmField val owner: ComponentActivity, private val kind: Int) {

    @JvmField
    val delegate: Any = when (kind) {
        0 -> ComponentHolder(owner, 1)
        1 -> owner
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }

    fun provide(): Any = when (kind) {
        0 -> (delegate as ComponentHolder).provide()
        else -> viewModelProvider(owner, delegate as Context).retainedViewModel()
    }

    /**
     * Gives the retained component of one ViewModelStore.
     */
    class RetainedProvider(private val provider: ViewModelProvider) {
        fun retainedViewModel(): ViewModel = provider[RetainedComponentViewModel::class.java]
    }

    companion object {
        @JvmStatic
        fun viewModelProvider(owner: ViewModelStoreOwner, context: Context): RetainedProvider {
            val factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    RetainedComponentViewModel(StateHandleHolder(context is ComponentActivity)) as T
            }
            return RetainedProvider(ViewModelProvider(owner, factory))
        }
    }
}
