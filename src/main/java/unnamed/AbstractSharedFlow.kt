/*
 * Base of flows that give each collector a slot. Slots live in an array that grows as collectors
 * come; allocateSlot takes a free slot (or makes one) and freeSlot returns it. Both run under the
 * flow's lock, which subclasses also take when they read the slots.
 */
package unnamed

abstract class AbstractSharedFlow<S : AbstractSharedFlow.Slot> {

    /** A collector's slot; allocate claims a free slot and free gives it back. */
    interface Slot {
        fun allocate(): Boolean

        fun free()
    }

    protected var slots: Array<S?>? = null
        private set

    protected var slotCount = 0
        private set

    protected abstract fun createSlot(): S

    protected abstract fun createSlotArray(): Array<S?>

    protected fun allocateSlot(): S = synchronized(this) {
        var array = slots ?: createSlotArray().also { slots = it }
        if (slotCount >= array.size) {
            array = array.copyOf(array.size * 2)
            slots = array
        }
        for (i in array.indices) {
            val slot = array[i] ?: createSlot().also { array[i] = it }
            if (slot.allocate()) {
                slotCount++
                return slot
            }
        }
        error("No free slot")
    }

    protected fun freeSlot(slot: S) {
        synchronized(this) {
            slotCount--
            slot.free()
        }
    }
}
