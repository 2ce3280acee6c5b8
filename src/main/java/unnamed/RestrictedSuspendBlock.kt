/*
 * Base of a hand-written suspend block whose suspensions are restricted to its scope, such as a
 * sequence generator: it is its own continuation, with the empty coroutine context that such
 * blocks require. resumeWith runs invokeSuspend with the resumed result (a value, or a failure
 * that the block's throwOnFailure rethrows) and, once the block finishes (returns a value or throws), resumes
 * completion with that outcome. yieldTo hands a value to a sequence scope, suspending this block
 * until the next value is asked for.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.sequences.SequenceScope

abstract class RestrictedSuspendBlock(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?>, Serializable {
    init {
        require(completion == null || completion.context === EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /**
     * A fresh copy of this block that will resume completion, started with value.
     */
    abstract fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?>

    /**
     * Runs the block from its current label; gives COROUTINE_SUSPENDED when it suspends.
     */
    abstract fun invokeSuspend(o: Any?): Any?

    final override fun resumeWith(result: Result<Any?>) {
        val failure = result.exceptionOrNull()
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(if (failure != null) SuspendResults.failure(failure) else result.getOrNull())
            if (value === COROUTINE_SUSPENDED) {
                return
            }
            Result.success(value)
        } catch (exception: Throwable) {
            Result.failure(exception)
        }
        val completion = this.completion
        if (completion == null) {
            outcome.getOrThrow()
            return
        }
        completion.resumeWith(outcome)
    }

    protected fun throwOnFailure(result: Any?) {
        CoroutineUtil.throwOnFailure(result)
    }

    /**
     * Gives value to the scope as the sequence's next element, with this block as the
     * continuation to resume when the element after it is asked for.
     */
    protected fun yieldTo(scope: SequenceScope<*>, value: Any?): Any? = SuspendResults.yieldTo(scope, value, this)

    override fun toString(): String = "Continuation at " + javaClass.name
}
