/*
 * Suspends a coroutine until the next frame, then returns whatever onFrame makes from the frame
 * time, using one of three strategies fixed by the constructor that was called. Mode 0 posts a
 * Choreographer frame callback, batching through a shared FrameDispatcher when it wraps the same
 * Choreographer. Mode 1 hands a FrameRequest to a FrameRequestRegistry along with the
 * RequestFactory. Mode 2 parks the caller on a WaiterQueue until it reports ready, then defers to
 * the wrapped FrameAwaiter. Every path registers a cancellation handler so that a cancelled wait
 * can withdraw its entry.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

// mode 0: frames come from a Choreographer, mode 1: frames are requested through a RequestFactory,
// mode 2: waits until the queue is ready, then delegates to another FrameAwaiter
class FrameAwaiter : FrameClock {
    /**
     * The concrete types of source and state depend on mode, and awaitFrame casts them back to
     * match.
     */
    val mode: Int
    val source: Any
    val state: Any

    constructor(source: RequestFactory) {
        mode = 1
        this.source = source
        state = FrameRequestRegistry(0)
    }

    constructor(source: FrameAwaiter) {
        mode = 2
        this.source = source
        state = WaiterQueue()
    }

    constructor(source: Choreographer, state: FrameDispatcher) {
        mode = 0
        this.source = source
        this.state = state
    }

    /**
     * Using ContextKeys.FRAME_CLOCK as the element key means a coroutine context holds at most one
     * frame clock.
     */
    override val key: CoroutineContext.Key<*>
        get() = ContextKeys.FRAME_CLOCK

    override suspend fun <R> awaitFrame(onFrame: (Long) -> R): R {
        when (mode) {
            0 -> {
                val j = state as FrameDispatcher
                val choreographer = source as Choreographer
                return suspendCancellableCoroutine { cont ->
                    val entry = FrameEntry(cont, this, onFrame)
                    // An entry can join the shared callback list only when the dispatcher drives
                    // this same Choreographer; otherwise the entry posts itself.
                    if (j.choreographer == choreographer) {
                        synchronized(j.lock) {
                            j.callbacks.add(entry)
                            // Checking and setting scheduled under the lock means at most one
                            // dispatcher callback is posted per batch; three waiters arriving
                            // before a frame add three entries but post once.
                            if (!j.scheduled) {
                                j.scheduled = true
                                j.choreographer.postFrameCallback(j.frameCallback)
                            }
                        }
                        cont.invokeOnCancellation(CancelHandler(0, j, entry))
                    } else {
                        choreographer.postFrameCallback(entry)
                        cont.invokeOnCancellation(CancelHandler(1, this, entry))
                    }
                }
            }

            1 -> {
                return suspendCancellableCoroutine { cont ->
                    val j = state as FrameRequestRegistry
                    val request = FrameRequest()
                    request.continuation = cont
                    request.onFrame = onFrame
                    val handle = j.register(request, source as RequestFactory)
                    cont.invokeOnCancellation(DisposeHandler(6, handle))
                }
            }

            else -> {
                val j = state as WaiterQueue
                // The ready flag is read under the lock, and the caller suspends only when it is
                // still false.
                val ready: Boolean = synchronized(j.lock) {
                    j.ready
                }
                if (!ready) {
                    suspendCancellableCoroutine<Unit> { cont ->
                        synchronized(j.lock) {
                            // The continuation is queued under the same lock that guards ready.
                            j.waiters.add(cont)
                        }
                        cont.invokeOnCancellation(CancelAction(4, j, cont))
                    }
                }
                return (source as FrameAwaiter).awaitFrame(onFrame)
            }
        }
    }
}
