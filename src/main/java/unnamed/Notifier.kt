/*
 * Collects the sets of objects changed since its listeners last ran: snapshot holds nothing, one
 * set, or a list of sets, and handler, a Dispatcher, runs the listeners later.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class Notifier {
    @JvmField
    val snapshot = AtomicReference<Any?>(null)

    @JvmField
    var handler: Dispatcher? = null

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
