/*
 * A state flow collector's slot. state is null while the slot is free, SlotMarkers.IDLE while its
 * collector runs, SlotMarkers.PENDING when a value arrived that the collector has not read yet, or
 * the continuation of the collector waiting for the next value.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class SlotImpl : AbstractSharedFlow.Slot {
    @JvmField
    val state = AtomicReference<Any?>(null)

    override fun allocate(): Boolean {
        if (state.get() != null) {
            return false
        }
        state.set(SlotMarkers.IDLE)
        return true
    }

    override fun free() {
        state.set(null)
    }
}
