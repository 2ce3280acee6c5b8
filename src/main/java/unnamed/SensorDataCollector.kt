/*
 * Runs an endless loop as a hand-built coroutine. It waits until the SensorOwner reports pending
 * work and hands a FrameTask to the FrameAwaiter while the owner has frame work. Then, under the
 * owner's lock, it drains the owner's key maps and stored values and resets its frame state. apply
 * starts a fresh instance on each call, and invokeSuspend resumes it by label, restoring the
 * locals it saved in fields before each suspension. The companion helpers clear or drain
 * collections held by the owner, always under owner.lock, and forEachEntry walks the occupied
 * slots of an ObjectSet.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SensorDataCollector(@JvmField val owner: SensorOwner, completion: Continuation<Any?>?) : BaseCoroutine(3, completion), TriFunction<ScopeHandle, FrameAwaiter, Continuation<Any?>?, Any?> {
    /**
     * These fields hold the loop's locals across suspensions. They are written just before each
     * suspension and read back when label is 1 or 2.
     */
    @JvmField
    var collected: MutableList<Any?>? = null
    @JvmField
    var queued: MutableList<Any?>? = null
    @JvmField
    var active: MutableList<Any?>? = null
    @JvmField
    var staleSet: ObjectSet? = null
    @JvmField
    var pendingSet: ObjectSet? = null
    @JvmField
    var changedSet: ObjectSet? = null
    @JvmField
    var changedView: Set<Any?>? = null
    @JvmField
    var extraSet: ObjectSet? = null
    /**
     * A label of 0 means not started, 1 means suspended waiting for pending work, and 2 means
     * suspended in awaitFrame. Any other value fails on resume.
     */
    @JvmField
    var label: Int = 0
    @JvmField
    var awaiter: FrameAwaiter? = null

    /**
     * Each call builds a new collector, so runs share no loop state. The result is always
     * COROUTINE_SUSPENDED, even if invokeSuspend got through without suspending.
     */
    override fun apply(scope: ScopeHandle?, awaiter: FrameAwaiter?, completion: Continuation<Any?>?): Any? {
        val sensorDataCollector = SensorDataCollector(this.owner, completion)
        sensorDataCollector.awaiter = awaiter
        sensorDataCollector.invokeSuspend(Unit)
        return COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var awaiter: FrameAwaiter?
        var collected: MutableList<Any?>?
        var queued: MutableList<Any?>?
        var active: MutableList<Any?>?
        var staleSet: ObjectSet?
        var pendingSet: ObjectSet?
        var changedSet: ObjectSet?
        var changedView: Set<Any?>?
        var extraSet: ObjectSet?
        var step: Int

        when (this.label) {
            0 -> {
                ResultChecker.throwOnFailure(result)
                awaiter = this.awaiter
                collected = ArrayList()
                queued = ArrayList()
                active = ArrayList()
                staleSet = ObjectSet()
                pendingSet = ObjectSet()
                changedSet = ObjectSet()
                changedView = SetView(changedSet)
                extraSet = ObjectSet()
                step = 0
            }
            // A resume restarts the loop at the step matching the label, using the saved
            // collections.
            1, 2 -> {
                extraSet = this.extraSet
                changedView = this.changedView
                changedSet = this.changedSet
                pendingSet = this.pendingSet
                staleSet = this.staleSet
                active = this.active
                queued = this.queued
                collected = this.collected
                awaiter = this.awaiter
                ResultChecker.throwOnFailure(result)
                step = this.label
            }
            else -> {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Each pass waits for work, runs a frame and then resets the owner's pending state
        while (true) {
            when (step) {
                0 -> {
                    synchronized(this.owner.lock) {}
                    val owner = this.owner
                    this.awaiter = awaiter
                    this.collected = collected
                    this.queued = queued
                    this.active = active
                    this.staleSet = staleSet
                    this.pendingSet = pendingSet
                    this.changedSet = changedSet
                    this.changedView = changedView
                    this.extraSet = extraSet
                    this.label = 1
                    var waitResult: Any?
                    if (!owner.hasPendingWork()) {
                        val waiter = CancellableWaiter(1, CoroutineHelpers.intercepted(this))
                        waiter.initCancellability()
                        val ready = synchronized(owner.lock) {
                            if (owner.hasPendingWork()) {
                                waiter
                            } else {
                                owner.waiter = waiter
                                null
                            }
                        }
                        ready?.resume(Unit)
                        waitResult = waiter.getResult()
                        // getResult yields COROUTINE_SUSPENDED while nobody has resumed the
                        // waiter. Any other result only means work is ready.
                        if (waitResult !== suspended) {
                            waitResult = Unit
                        }
                    } else {
                        waitResult = Unit
                    }
                    if (waitResult === suspended) {
                        return suspended
                    }
                    step = 1
                }
                1 -> {
                    val owner = this.owner
                    // Without frame work the loop goes back to waiting, so the drain in the last
                    // step only ever follows a completed awaitFrame.
                    if (owner.hasFrameWork()) {
                        // The task gets the same collections on every pass, so whatever it puts in
                        // them carries over between frames until clearAll empties them.
                        val task = FrameTask(this.owner, changedSet, extraSet, collected, queued, staleSet, active, pendingSet, changedView)
                        this.awaiter = awaiter
                        this.collected = collected
                        this.queued = queued
                        this.active = active
                        this.staleSet = staleSet
                        this.pendingSet = pendingSet
                        this.changedSet = changedSet
                        this.changedView = changedView
                        this.extraSet = extraSet
                        this.label = 2
                        if (awaiter!!.awaitFrame(task, this) === suspended) {
                            return suspended
                        }
                        step = 2
                    } else {
                        step = 0
                    }
                }
                else -> {
                    val owner = this.owner
                    // All clearing happens inside one lock, so other holders of owner.lock see
                    // either the full maps or empty ones. Each value is looked up before
                    // storedValues is cleared. With no keys, the shared ItemBuffers.EMPTY is used
                    // and nothing is cleared.
                    val entries: ItemBuffer = synchronized(owner.lock) {
                        val keyMap = owner.keyMap
                        if (keyMap.size != 0) {
                            val keys = MapKeys.collect(keyMap)
                            owner.keyMap.clear()
                            val holder = owner.mapHolder
                            (holder.primary as KeyMap).clear()
                            (holder.secondary as KeyMap).clear()
                            owner.extraMap.clear()
                            val buffer = ItemBuffer(keys.size)
                            val keyItems = keys.items
                            val keyCount = keys.size
                            for (index in 0 until keyCount) {
                                val key = keyItems[index] as SensorKey
                                val value = owner.storedValues.lookup(key)
                                buffer.add(EntryPair(key, value))
                            }
                            owner.storedValues.clear()
                            buffer
                        } else {
                            ItemBuffers.EMPTY
                        }
                    }
                    val items = entries.items
                    val size = entries.size
                    for (index in 0 until size) {
                        val pair = items[index] as EntryPair
                        val key = pair.first as SensorKey
                        val value = pair.second as SensorValue
                    }
                    // The counter reset and the listener dispatch run on every pass through this
                    // step, even when no keys were drained.
                    val state = this.owner.frameState
                    (state.counter as FrameCounter).set(0)
                    (state.listeners as ListenerList).dispatch(FrameCallback(10))
                    step = 0
                }
            }
        }
    }

    companion object {
        /**
         * Everything runs under one lock. Channels in the list, in discardSet and in
         * lateDiscardSet are discarded and released, while finishSet entries are only finished,
         * and clearSet is emptied without visiting its entries. Each entry must be a SensorChannel
         * or the cast throws.
         */
        @JvmStatic
        fun clearAll(
            owner: SensorOwner,
            collected: MutableList<*>,
            queued: MutableList<*>,
            channels: MutableList<*>,
            discardSet: ObjectSet,
            finishSet: ObjectSet,
            clearSet: ObjectSet,
            lateDiscardSet: ObjectSet
        ) {
            synchronized(owner.lock) {
                collected.clear()
                queued.clear()
                for (element in channels) {
                    val sensor = element as SensorChannel
                    sensor.discard()
                    owner.releaseSensor(sensor)
                }
                channels.clear()
                discardSet.forEachEntry { entry ->
                    val sensor = entry as SensorChannel
                    sensor.discard()
                    owner.releaseSensor(sensor)
                }
                discardSet.clear()
                finishSet.forEachEntry { entry -> (entry as SensorChannel).finish() }
                finishSet.clear()
                clearSet.clear()
                lateDiscardSet.forEachEntry { entry ->
                    val sensor = entry as SensorChannel
                    sensor.discard()
                    owner.releaseSensor(sensor)
                }
                lateDiscardSet.clear()
            }
        }

        @JvmStatic
        fun drainPending(a: MutableList<SensorKey>, owner: SensorOwner) {
            a.clear()
            synchronized(owner.lock) {
                for (element in owner.pendingKeys) {
                    a.add(element as SensorKey)
                }
                owner.pendingKeys.clear()
            }
        }
    }
}

// Visits every occupied slot, reading the set's metadata eight slots at a time
private inline fun ObjectSet.forEachEntry(action: (Any?) -> Unit) {
    val elements = this.elements
    val metadata = this.metadata
    // Each metadata Long holds one byte per slot for eight slots, and the final word is never
    // read. lastIndex is negative when metadata has fewer than two words, so nothing is visited.
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
        var i = 0
        while (true) {
            var slot = metadata[i]
            // A word is skipped when every byte has its top bit set and the next bit clear, since
            // only bytes below 128 mark occupied slots.
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // For i below lastIndex the shifted value is 0, so all 8 slots are read. At i
                // equal to lastIndex it is 1, so only 7 are read.
                val count = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until count) {
                    // The lowest byte belongs to slot j, whose element index is i * 8 + j, so byte
                    // 3 of word 2 is element 19. Shifting by 8 brings the next slot's byte down.
                    if ((slot and 0xffL) < 128L) {
                        action(elements[(i shl 3) + j])
                    }
                    slot = slot shr 8
                }
                // Only the last word reads fewer than 8 slots, so the walk ends there.
                if (count != 8) {
                    break
                }
            }
            if (i == lastIndex) {
                break
            }
            i++
        }
    }
}
