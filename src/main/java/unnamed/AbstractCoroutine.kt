/*
 * Base of a suspend function's frame: each resume runs invokeSuspend with the resumed value and,
 * when the frame finishes without suspending, passes the outcome on to the completion. Before
 * that, releaseIntercepted lets the frame give back the continuation its dispatcher made for it.
 * A failed value reaches invokeSuspend as a FailureResult.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class AbstractCoroutine(completion: Any?) : Continuation<Any?> {
    /**
     * The continuation to resume with this frame's outcome; it must be a Continuation.
     */
    @JvmField
    val completion: Any? = completion

    abstract fun invokeSuspend(result: Any?): Any?

    open fun releaseIntercepted() {
    }

    @Suppress("UNCHECKED_CAST")
    final override fun resumeWith(result: Result<Any?>) {
        val value: Any? = result.exceptionOrNull()?.let { FailureResult(it) } ?: result.getOrNull()
        val outcome: Any? = try {
            val stepResult = invokeSuspend(value)
            if (stepResult === COROUTINE_SUSPENDED) {
                return
            }
            stepResult
        } catch (exception: Throwable) {
            FailureResult(exception)
        }
        releaseIntercepted()
        val next = completion as Continuation<Any?>? ?: return
        next.resumeWith(if (outcome is FailureResult) Result.failure(outcome.exception) else Result.success(outcome))
    }
}
