/*
 * Runs one suspending call on the owner's manager as a coroutine state machine. The source value
 * chooses the call: 0 runs primaryTask.process and any other value runs secondaryTask.execute.
 * create copies that choice into a fresh instance on every invoke, so each run starts at label 0.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class StateCollector(private val owner: Owner, result: Continuation<Any?>?, source: Int) :
    BaseCoroutine(2, result),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private var label = 0

    private val targetState = source

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        @Suppress("UNCHECKED_CAST")
        val continuation = StateCollector(
            owner,
            completion as Continuation<Any?>,
            if (targetState == 0) 0 else 1
        )

        return continuation
    }

    override fun invoke(scope: CoroutineScope, data: Continuation<Any?>): Any? {
        val obj = create(data, scope) as StateCollector
        return obj.invokeSuspend(Unit)
    }

    // Label 0 starts the call, label 1 resumes after it suspended.
    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                CoroutineUtil.throwOnFailure(result)
                val manager = owner.manager
                // The label moves to 1 before the call, so a resume after suspension takes the
                // second branch instead of repeating the call.
                label = 1
                val outcome = if (targetState == 0) {
                    manager.primaryTask.process(this)
                } else {
                    manager.secondaryTask.execute(this)
                }
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> CoroutineUtil.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
