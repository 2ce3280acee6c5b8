/*
 * A continuation that can be resumed once, from any thread, and that is cancelled with its job.
 * The suspending caller builds it around its intercepted continuation, hands it to whoever will
 * resume it, and returns getResult: COROUTINE_SUSPENDED while nobody has resumed it yet, else the
 * value it was resumed with (or the exception is thrown). A resume after the caller has suspended
 * resumes the delegate. initCancellability links it to the job of its context, so cancelling the
 * job resumes it with a CancellationException; detachChild drops that link. A resume after
 * cancellation is ignored. resumeMode only records how the delegate was intercepted.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

open class ResumableContinuation<in T>(
    @JvmField val resumeMode: Int,
    @JvmField val delegate: Continuation<T>
) : Continuation<T>, CancellableTask, Resumable {

    private val lock = Any()
    private var decision = UNDECIDED
    private var outcome: Result<T>? = null
    private var cancelled = false
    private var jobHandle: DisposableHandle? = null
    private var onCancellation: ((Throwable) -> Unit)? = null

    override val context: CoroutineContext
        get() = delegate.context

    @OptIn(InternalCoroutinesApi::class)
    fun initCancellability() {
        val job = context[Job] ?: return
        // Heard as soon as the job starts cancelling, since the job cannot complete while this
        // continuation keeps its coroutine suspended.
        val handle = job.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause ->
            if (cause != null) {
                cancel(cause)
            }
        }
        synchronized(lock) {
            if (decision == RESUMED || cancelled) {
                handle.dispose()
                return
            }
            jobHandle = handle
        }
    }

    override fun resumeWith(result: Result<T>) {
        val resumeDelegate: Boolean
        synchronized(lock) {
            if (decision == RESUMED || cancelled) {
                return
            }
            resumeDelegate = decision == SUSPENDED
            decision = RESUMED
            outcome = result
            jobHandle?.dispose()
            jobHandle = null
        }
        if (resumeDelegate) {
            delegate.resumeWith(result)
        }
    }

    fun resume(value: T) {
        resumeWith(Result.success(value))
    }

    /**
     * Resumes with value; onCancellation runs instead if this continuation is cancelled before
     * the value is delivered.
     */
    fun resume(value: T, onCancellation: ((Throwable) -> Unit)?) {
        val cancelledCause: Throwable?
        synchronized(lock) {
            cancelledCause = if (cancelled) outcome?.exceptionOrNull() else null
            if (cancelledCause == null && this.onCancellation == null) {
                this.onCancellation = onCancellation
            }
        }
        if (cancelledCause != null) {
            onCancellation?.invoke(cancelledCause)
            return
        }
        resumeWith(Result.success(value))
    }

    /**
     * Resumes with the exception unless already resumed; returns whether it was cancelled now.
     */
    open fun cancel(cause: Throwable): Boolean {
        val exception = cause as? CancellationException
            ?: CancellationException("Continuation was cancelled").apply { initCause(cause) }
        val resumeDelegate: Boolean
        val handler: ((Throwable) -> Unit)?
        synchronized(lock) {
            if (decision == RESUMED || cancelled) {
                return false
            }
            cancelled = true
            resumeDelegate = decision == SUSPENDED
            decision = RESUMED
            outcome = Result.failure(exception)
            handler = onCancellation
            jobHandle?.dispose()
            jobHandle = null
        }
        handler?.invoke(exception)
        onCancelled(exception)
        if (resumeDelegate) {
            delegate.resumeWith(Result.failure(exception))
        }
        return true
    }

    /** Runs after this continuation was cancelled, before the delegate is resumed. */
    protected open fun onCancelled(cause: Throwable) {
    }

    fun getResult(): Any? {
        val result: Result<T>
        synchronized(lock) {
            if (decision == UNDECIDED) {
                decision = SUSPENDED
                return COROUTINE_SUSPENDED
            }
            result = outcome!!
        }
        return result.getOrThrow()
    }

    override fun detachChild() {
        synchronized(lock) {
            jobHandle?.dispose()
            jobHandle = null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun resumeOn(eventLoop: TaskJob) {
        resumeWith(Result.success(Unit as T))
    }

    override fun toString(): String = "ResumableContinuation(" + delegate + ")@" + DispatchUtils.hexAddress(this)

    private companion object {
        const val UNDECIDED = 0
        const val SUSPENDED = 1
        const val RESUMED = 2
    }
}
