/*
 * Collects the sets of objects changed since its listeners last ran: snapshot holds nothing, one
 * set, or a list of sets, and handler posts the run of the listeners to the main thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicReference

class Notifier {
    @JvmField
    val snapshot = AtomicReference<Any?>(null)

    @JvmField
    val handler: Any = Handler(Looper.getMainLooper())

    private val listeners = ArrayList<(Any?) -> Unit>()

    fun addListener(listener: (Any?) -> Unit) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun hasListeners(): Boolean = synchronized(listeners) { listeners.isNotEmpty() }

    /**
     * Takes what was collected and hands it to every listener.
     */
    fun notifyListeners() {
        val changes = snapshot.getAndSet(null) ?: return
        val current = synchronized(listeners) { listeners.toList() }
        current.forEach { it(changes) }
    }
}
