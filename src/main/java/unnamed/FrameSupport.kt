/*
 * The parts a FrameAwaiter waits with. FrameEntry is one waiter's Choreographer callback; a
 * FrameDispatcher batches entries behind one posted callback per frame; FrameRequestRegistry keeps
 * frame requests until a RequestFactory delivers a frame; WaiterQueue holds callers until it is
 * opened. The cancellation handlers withdraw an entry, request or waiter when its coroutine is
 * cancelled.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Choreographer callback that resumes one waiting coroutine with onFrame applied to the frame
 * time; a failing onFrame resumes it with the failure.
 */
class FrameEntry<R>(
    @JvmField val continuation: CancellableContinuation<R>,
    @JvmField val awaiter: FrameAwaiter,
    @JvmField val onFrame: (Long) -> R
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        val result = runCatching { onFrame(frameTimeNanos) }
        result.fold({ continuation.resume(it) }, { continuation.resumeWithException(it) })
    }
}

/**
 * Collects the entries waiting on one Choreographer and posts a single frame callback for all of
 * them; scheduled is true while that callback is posted.
 */
class FrameDispatcher(@JvmField val choreographer: Choreographer) {
    @JvmField
    val lock = Any()

    @JvmField
    val callbacks: MutableList<Choreographer.FrameCallback> = ArrayList()

    @JvmField
    var scheduled = false

    @JvmField
    val frameCallback = Choreographer.FrameCallback { frameTimeNanos ->
        val due = synchronized(lock) {
            val copy = ArrayList(callbacks)
            callbacks.clear()
            scheduled = false
            copy
        }
        for (callback in due) {
            callback.doFrame(frameTimeNanos)
        }
    }
}

/**
 * Asks for one frame; the frame time is handed to deliver when it comes.
 */
fun interface RequestFactory {
    fun requestFrame(deliver: (Long) -> Unit)
}

/**
 * A waiting coroutine and what it wants to compute from the frame time.
 */
class FrameRequest {
    @JvmField
    var continuation: CancellableContinuation<*>? = null

    @JvmField
    var onFrame: ((Long) -> Any?)? = null

    @Suppress("UNCHECKED_CAST")
    fun deliver(frameTimeNanos: Long) {
        val cont = (continuation ?: return) as CancellableContinuation<Any?>
        val result = runCatching { onFrame!!(frameTimeNanos) }
        result.fold({ cont.resume(it) }, { cont.resumeWithException(it) })
    }
}

/**
 * Keeps frame requests until a frame arrives; the first request of a round asks the factory for a
 * frame. Kind 0 is the only kind in use.
 */
class FrameRequestRegistry(@JvmField val kind: Int) {
    private val lock = Any()
    private val requests = ArrayList<FrameRequest>()

    fun register(request: FrameRequest, factory: RequestFactory): DisposableHandle {
        val first = synchronized(lock) {
            requests.add(request)
            requests.size == 1
        }
        if (first) {
            factory.requestFrame { time -> sendFrame(time) }
        }
        return DisposableHandle { synchronized(lock) { requests.remove(request) } }
    }

    fun sendFrame(frameTimeNanos: Long) {
        val due = synchronized(lock) {
            val copy = ArrayList(requests)
            requests.clear()
            copy
        }
        for (request in due) {
            request.deliver(frameTimeNanos)
        }
    }
}

/**
 * Holds callers until the queue is opened; ready and waiters are guarded by lock.
 */
class WaiterQueue {
    @JvmField
    val lock = Any()

    @JvmField
    var ready = false

    @JvmField
    val waiters: MutableList<CancellableContinuation<Unit>> = ArrayList()

    fun open() {
        val released = synchronized(lock) {
            ready = true
            val copy = ArrayList(waiters)
            waiters.clear()
            copy
        }
        for (waiter in released) {
            waiter.resume(Unit)
        }
    }

    fun close() {
        synchronized(lock) { ready = false }
    }
}

/**
 * Withdraws a frame entry when its coroutine is cancelled: kind 0 takes it out of a
 * FrameDispatcher's list, kind 1 removes it from the awaiter's Choreographer.
 */
class CancelHandler(@JvmField val kind: Int, @JvmField val owner: Any, @JvmField val entry: Choreographer.FrameCallback) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> {
                val dispatcher = owner as FrameDispatcher
                synchronized(dispatcher.lock) { dispatcher.callbacks.remove(entry) }
            }
            else -> ((owner as FrameAwaiter).source as Choreographer).removeFrameCallback(entry)
        }
    }
}

/**
 * Disposes a handle when the coroutine that owns it is cancelled.
 */
class DisposeHandler(@JvmField val kind: Int, @JvmField val handle: DisposableHandle) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        handle.dispose()
    }
}

/**
 * Takes a cancelled caller out of a WaiterQueue.
 */
class CancelAction(@JvmField val kind: Int, @JvmField val queue: WaiterQueue, @JvmField val waiter: CancellableContinuation<Unit>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        synchronized(queue.lock) { queue.waiters.remove(waiter) }
    }
}

/**
 * Waits for the next frame on behalf of a hand-built coroutine: task gets the frame time, and the
 * result (or COROUTINE_SUSPENDED) is returned the way a suspend call returns it.
 */
fun FrameAwaiter.awaitFrame(task: (Long) -> Any?, continuation: Continuation<Any?>): Any? {
    val block: suspend () -> Any? = { awaitFrame { time -> task(time) } }
    return block.startCoroutineUninterceptedOrReturn(continuation)
}
