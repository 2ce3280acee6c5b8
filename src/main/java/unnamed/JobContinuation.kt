/*
 * A job that is also a continuation. In the body role each resume runs invokeSuspend with the
 * resumed value; when the body finishes without suspending, its value or exception goes on to the
 * completion, looping through completions that are bodies too instead of nesting calls (a body
 * without a completion keeps the outcome as its own job result). In the job role a resume
 * completes the job with the value or exception. A failed value reaches invokeSuspend as a
 * FailureResult.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class JobContinuation(
    active: Boolean,
    @JvmField val body: Boolean,
    @JvmField val completion: Continuation<Any?>?,
    parentContext: CoroutineContext?
) : DeferredJob(active), Continuation<Any?> {

    /**
     * A body runs in its completion's context; a job adds itself to its parent context.
     */
    final override val context: CoroutineContext =
        completion?.context ?: ((parentContext ?: EmptyCoroutineContext) + this)

    abstract fun invokeSuspend(result: Any?): Any?

    /**
     * Waits until this job has completed: returns Unit, or COROUTINE_SUSPENDED and resumes the
     * continuation with Unit on completion.
     */
    fun execute(continuation: Continuation<*>): Any? = join(continuation)

    final override fun resumeWith(result: Result<Any?>) {
        var current: JobContinuation = this
        var value: Any? = result.exceptionOrNull()?.let { FailureResult(it) } ?: result.getOrNull()
        while (true) {
            if (!current.body) {
                val failure = (value as? FailureResult)?.exception
                current.completeWith(if (failure == null) value else null, failure)
                return
            }
            val outcome: Any? = try {
                val stepResult = current.invokeSuspend(value)
                if (stepResult === COROUTINE_SUSPENDED) {
                    return
                }
                stepResult
            } catch (exception: Throwable) {
                FailureResult(exception)
            }
            val next = current.completion
            if (next == null) {
                val failure = (outcome as? FailureResult)?.exception
                current.completeWith(if (failure == null) outcome else null, failure)
                return
            }
            if (next is JobContinuation && next.body) {
                current = next
                value = outcome
            } else {
                next.resumeWith(
                    if (outcome is FailureResult) Result.failure(outcome.exception) else Result.success(outcome)
                )
                return
            }
        }
    }
}
