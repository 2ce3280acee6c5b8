/*
 * A host with a lifecycle and a view binding.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

interface HostAware : LifecycleOwner {
    fun getBinding(): Any?
}
