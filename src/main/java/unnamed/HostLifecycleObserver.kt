/*
 * Lifecycle observer registered on a host, picked by kind: kind 0 lives as long as the host and
 * removes itself when the host is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class HostLifecycleObserver(private val kind: Int, private val host: HostAware) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (kind == 0 && event == Lifecycle.Event.ON_DESTROY) {
            host.lifecycle.removeObserver(this)
        }
    }
}
