/*
 * Hands queued change notifications to the observers of a slot table. The table holds
 * CountedItems; a pass feeds each item's pending values to its callback. drainChanges takes the
 * next queued notification and tells whether there was one, so a caller repeats passes until the
 * queue is empty.
 */
package unnamed

import java.util.ArrayDeque

class SlotDrainer(@JvmField var table: Any?) {
    @JvmField
    val lock = Any()

    @JvmField
    var sending = false

    private val queue = ArrayDeque<Any>()

    fun enqueue(changes: Any) {
        synchronized(lock) { queue.add(changes) }
    }

    fun drainChanges(): Boolean = synchronized(lock) { queue.poll() != null }
}
