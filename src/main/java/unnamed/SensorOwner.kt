/*
 * Owner of the sensor records that a SensorDataCollector drains once per frame. Everything below
 * is guarded by lock: keyMap holds the keys changed since the last frame (mapHolder keeps the
 * two lookup maps built from it, extraMap further per-key data), storedValues the value recorded
 * for each key, pendingKeys the keys still to be handled, and frameState the frame counter and
 * the listeners told after each frame. waiter is the collector parked until work arrives;
 * takeContinuation hands it over once. state is the owner's run state, owned the objects it keeps
 * for the current frame, and sensors the flow its state changes go through.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.intrinsics.intercepted
import java.util.concurrent.atomic.AtomicInteger

class SensorOwner(initialState: Any?) {
    @JvmField
    val lock = Any()

    @JvmField
    val state: MutableStateFlow<Any?> = MutableStateFlow(initialState)

    @JvmField
    val sensors: MutableStateFlow<Any?> = state

    @JvmField
    val owned = ObjectSet()

    @JvmField
    val keyMap = KeyMap()

    @JvmField
    val mapHolder = MapHolder(KeyMap(), KeyMap())

    @JvmField
    val extraMap: MutableMap<Any?, Any?> = LinkedHashMap()

    @JvmField
    val storedValues = ValueStore()

    @JvmField
    val pendingKeys: MutableList<Any?> = ArrayList()

    @JvmField
    val frameState = FrameState(FrameCounter(), ListenerList())

    @JvmField
    var waiter: CancellableWaiter? = null

    @JvmField
    val released: MutableList<SensorChannel> = ArrayList()

    fun hasPendingWork(): Boolean = keyMap.size != 0 || pendingKeys.isNotEmpty() || hasFrameWork()

    fun hasFrameWork(): Boolean = pendingKeys.isNotEmpty() || frameState.listeners.size != 0

    /**
     * Records value for key; the parked collector is handed back so the caller can resume it
     * outside the lock.
     */
    fun record(key: SensorKey, value: SensorValue): CancellableWaiter? = synchronized(lock) {
        keyMap[key] = value
        storedValues.store(key, value)
        pendingKeys.add(key)
        takeContinuation() as CancellableWaiter?
    }

    fun takeContinuation(): Any? {
        val current = waiter
        waiter = null
        return current
    }

    fun releaseSensor(sensor: SensorChannel) {
        released.add(sensor)
    }

    /**
     * The two lookup maps built from the changed keys.
     */
    class MapHolder(@JvmField val primary: Any, @JvmField val secondary: Any)

    /**
     * The value recorded for each key.
     */
    class ValueStore {
        private val values = LinkedHashMap<SensorKey, SensorValue>()

        fun store(key: SensorKey, value: SensorValue) {
            values[key] = value
        }

        fun lookup(key: SensorKey): SensorValue? = values[key]

        fun clear() = values.clear()
    }

    /**
     * Frame count and the listeners told after each frame.
     */
    class FrameState(@JvmField val counter: Any, @JvmField val listeners: ListenerList)
}

/**
 * Changed keys with their latest values, in the order they changed.
 */
class KeyMap : LinkedHashMap<Any?, Any?>()

/**
 * Identifies one sensor record.
 */
data class SensorKey(val id: Int)

/**
 * One reading recorded for a sensor key.
 */
data class SensorValue(val value: Any?, val timestamp: Long)

/**
 * A key with its value, as drained from the owner.
 */
data class EntryPair(@JvmField val first: Any?, @JvmField val second: Any?)

/**
 * Growable buffer of items; items may be longer than size.
 */
class ItemBuffer(capacity: Int) {
    @JvmField
    var items: Array<Any?> = arrayOfNulls(maxOf(capacity, 1))

    @JvmField
    var size = 0

    fun add(item: Any?) {
        if (size == items.size) {
            items = items.copyOf(size * 2)
        }
        items[size++] = item
    }
}

/**
 * Shared empty item buffer.
 */
object ItemBuffers {
    @JvmField
    val EMPTY = ItemBuffer(0)
}

/**
 * Collects the keys of a map into an ItemBuffer, in the map's order.
 */
object MapKeys {
    @JvmStatic
    fun collect(map: Map<*, *>): ItemBuffer {
        val buffer = ItemBuffer(map.size)
        for (key in map.keys) {
            buffer.add(key)
        }
        return buffer
    }
}

/**
 * Counts frames; set starts the count again.
 */
class FrameCounter {
    private val count = AtomicInteger()

    fun set(value: Int) = count.set(value)

    fun get(): Int = count.get()

    fun incrementAndGet(): Int = count.incrementAndGet()
}

/**
 * Listeners told after every frame; dispatch hands each one to the callback.
 */
class ListenerList {
    private val listeners = ArrayList<Any>()

    val size: Int
        get() = listeners.size

    fun add(listener: Any) {
        listeners.add(listener)
    }

    fun remove(listener: Any) {
        listeners.remove(listener)
    }

    fun dispatch(callback: (Any) -> Unit) {
        for (listener in ArrayList(listeners)) {
            callback(listener)
        }
    }
}

/**
 * What is done with each frame listener. Kind 10 runs the listener (a Runnable or a no-argument
 * function).
 */
class FrameCallback(@JvmField val kind: Int) : (Any) -> Unit {
    override fun invoke(listener: Any) {
        when (listener) {
            is Runnable -> listener.run()
            is Function0<*> -> listener.invoke()
        }
    }
}

/**
 * A source of sensor readings that can be finished (no more readings) or discarded (its readings
 * dropped).
 */
class SensorChannel {
    @JvmField
    var finished = false

    @JvmField
    var discarded = false

    fun finish() {
        finished = true
    }

    fun discard() {
        discarded = true
    }
}

/**
 * Read-only Set view over an ObjectSet.
 */
class SetView(@JvmField val set: ObjectSet) : AbstractSet<Any?>() {
    override val size: Int
        get() = set.size

    override fun contains(element: Any?): Boolean = set.contains(element)

    override fun iterator(): Iterator<Any?> = set.elements.filterIndexed { index, _ -> isUsed(index) }.iterator()

    private fun isUsed(slot: Int): Boolean = ((set.metadata[slot shr 3] ushr ((slot and 7) shl 3)) and 0xFFL) < 0x80L
}

/**
 * The scope a SensorDataCollector loop runs in.
 */
interface ScopeHandle

/**
 * Work done in one frame for a SensorOwner: the keys pending on the owner are drained into
 * collected and marked changed, the frame is counted, and then the frame's collections are
 * cleared for the next one.
 */
class FrameTask(
    @JvmField val owner: SensorOwner,
    @JvmField val changedSet: ObjectSet?,
    @JvmField val extraSet: ObjectSet?,
    @JvmField val collected: MutableList<Any?>?,
    @JvmField val queued: MutableList<Any?>?,
    @JvmField val staleSet: ObjectSet?,
    @JvmField val active: MutableList<Any?>?,
    @JvmField val pendingSet: ObjectSet?,
    @JvmField val changedView: Set<Any?>?
) : (Long) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(frameTimeNanos: Long): Any? {
        val keys = collected ?: ArrayList()
        SensorDataCollector.drainPending(keys as MutableList<SensorKey>, owner)
        for (key in keys) {
            changedSet?.add(key)
        }
        (owner.frameState.counter as FrameCounter).incrementAndGet()
        SensorDataCollector.clearAll(owner, keys, queued ?: ArrayList<Any?>(), active ?: ArrayList<Any?>(),
            staleSet ?: ObjectSet(), extraSet ?: ObjectSet(), pendingSet ?: ObjectSet(), changedSet ?: ObjectSet())
        return Unit
    }
}

/**
 * Coroutine helpers handing on to the Kotlin standard library.
 */
object CoroutineHelpers {
    @JvmStatic
    fun <T> intercepted(continuation: kotlin.coroutines.Continuation<T>): kotlin.coroutines.Continuation<T> =
        continuation.intercepted()
}
