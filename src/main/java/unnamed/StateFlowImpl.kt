/*
 * Holds one current value that any number of collectors observe. Each collector gets the latest
 * value and skips values equal to the one it last emitted. Null is stored as FlowMarkers.NULL, so
 * the stored state is never null. setValue goes through updateState, which swaps the state under a
 * lock and then wakes collector slots outside it. collect allocates a slot, emits values, and
 * parks a continuation in the slot until updateState marks it PENDING or resumes it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

class StateFlowImpl<T>(
    initialState: Any?
) : AbstractSharedFlow<SlotImpl>(),
    Flow<T>,
    StateFlow<T>,
    MutableStateFlow<T>,
    SharedFlowSupport {

    // Accessed only through stateUpdater
    @Volatile
    private var `_state$volatile`: Any? = initialState

    /**
     * Even when no caller is notifying slots and odd while one is; updateState uses it so that
     * only one caller at a time walks the slots.
     */
    var sequence = 0

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            // Unwraps the NULL marker so callers see a real null for a stored null.
            val state = stateUpdater.get(this)
            return (if (state === FlowMarkers.NULL) null else state) as T
        }

    fun setValue(value: T) {
        updateState(null, value ?: FlowMarkers.NULL)
    }

    override suspend fun invoke(value: T) {
        setValue(value)
    }

    override fun createSlot(): SlotImpl = SlotImpl()

    override fun createSlotArray(): Array<SlotImpl?> = arrayOfNulls(2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowSource<T>) {
        val slot = allocateSlot()
        try {
            val collectorJob = coroutineContext[JobKey]

            // Starts as null, and because the state is never null, the first pass always emits the
            // current value.
            var lastValue: Any? = null
            while (true) {
                val newValue = stateUpdater.get(this)
                // Cancellation is checked on every pass, so a cancelled collector stops even while
                // updates keep arriving.
                if (collectorJob != null && !collectorJob.isActive) {
                    throw collectorJob.getCancellationException()
                }

                if (lastValue == null || lastValue != newValue) {
                    collector.invoke((if (newValue === FlowMarkers.NULL) null else newValue) as T)
                    lastValue = newValue
                }

                // Suspend until the next update unless one is already pending
                val slotState = slot.state
                // Swapping in IDLE consumes any PENDING flag; when one was present, the loop
                // rereads the state at once instead of suspending.
                if (slotState.getAndSet(SlotMarkers.IDLE)!! !== SlotMarkers.PENDING) {
                    suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
                        val cont = ResumableContinuation<Unit>(1, uCont.intercepted())
                        cont.initCancellability()
                        // A failed compareAndSet means updateState turned IDLE into PENDING after
                        // the swap above, so the continuation resumes at once and that update is
                        // not missed.
                        if (!slotState.compareAndSet(SlotMarkers.IDLE, cont)) {
                            cont.resume(Unit)
                        }
                        cont.getResult()
                    }
                }
            }
        } finally {
            // The slot is freed on every exit, including cancellation and exceptions thrown by the
            // collector.
            freeSlot(slot)
        }
    }

    override fun fuseState(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): Flow<T> {
        // Because only the latest value is kept, capacity 0, 1 or -2 with DROP_OLDEST adds
        // nothing, and the flow is returned unchanged.
        if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
            return this
        }
        return fuse(this, context, capacity, onBufferOverflow)
    }

    @Suppress("UNCHECKED_CAST")
    fun updateState(expectedState: Any?, newState: Any?): Boolean {
        var curSequence: Int
        var curSlots: Array<SlotImpl?>?

        synchronized(this) {
            val oldState = stateUpdater.get(this)
            // A null expectedState makes the update unconditional; otherwise a mismatch under
            // equals returns false and changes nothing.
            if (expectedState != null && oldState != expectedState) return false
            if (oldState == newState) return true

            stateUpdater.set(this, newState)
            curSequence = sequence
            // An odd sequence means another caller is already notifying the slots
            if (curSequence and 1 != 0) {
                // Example: a notifier moves sequence from 0 to 1; a concurrent update sees 1, sets
                // 3 and returns; the notifier's recheck sees 3, not 1, rereads the slots, loops
                // again, and ends by setting 4.
                sequence = curSequence + 2
                return true
            }
            curSequence += 1
            sequence = curSequence
            curSlots = slots
        }

        while (true) {
            val slotArray = curSlots
            if (slotArray != null) {
                for (slot in slotArray) {
                    if (slot != null) {
                        val slotState = slot.state
                        while (true) {
                            // A null state marks a free slot and a PENDING slot is already
                            // flagged; IDLE becomes PENDING, and a parked continuation is swapped
                            // for IDLE and resumed. A lost compareAndSet retries on the fresh
                            // state.
                            val current = slotState.get() ?: break
                            if (current === SlotMarkers.PENDING) break
                            if (current === SlotMarkers.IDLE) {
                                if (slotState.compareAndSet(current, SlotMarkers.PENDING)) break
                            } else if (slotState.compareAndSet(current, SlotMarkers.IDLE)) {
                                (current as ResumableContinuation<Unit>).resume(Unit)
                                break
                            }
                        }
                    }
                }
            }

            // The loop ends only when no other update changed sequence during the pass.
            synchronized(this) {
                if (sequence == curSequence) {
                    sequence = curSequence + 1
                    return true
                }
                curSlots = slots
                curSequence = sequence
            }
        }
    }

    companion object {
        /**
         * The updater finds the volatile field by its name, so that string must match the field's
         * declared name.
         */
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            StateFlowImpl::class.java,
            Any::class.java,
            "_state\$volatile"
        )
    }

}
