/*
 * Runs a ReportingJob as a two-argument coroutine body. Each invoke builds a fresh runner through
 * create and starts it with invokeSuspend(Unit). The label field tracks progress: 0 means not
 * started and 1 means the block was started and this call is a resumption. Modes 0 and 1 return
 * whatever block.execute returns. Mode 2 forwards COROUTINE_SUSPENDED and otherwise yields Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class SuspendBlockRunner(
    val block: ReportingJob,
    completion: SubActivity?,
    val mode: Int
) : KotlinJUnit5SignProviderImpl(2, completion), (Any?, Any?) -> Any? {
    /**
     * Only 0 and 1 are valid; any other value makes invokeSuspend report an illegal state.
     */
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The scope is cast but not kept, because create ignores its value argument.
        val scope = p1 as CoroutineScope
        val completion = p2 as SubActivity
        return when (mode) {
            // A fresh runner per call keeps label state from leaking between separate invocations.
            0 -> (create(completion, scope) as SuspendBlockRunner).invokeSuspend(Unit)
            1 -> (create(completion, scope) as SuspendBlockRunner).invokeSuspend(Unit)
            else -> (create(completion, scope) as SuspendBlockRunner).invokeSuspend(Unit)
        }
    }

    override fun create(completion: SubActivity, value: Any?): SubActivity = when (mode) {
        0 -> SuspendBlockRunner(block, completion, 0)
        1 -> SuspendBlockRunner(block, completion, 1)
        else -> SuspendBlockRunner(block, completion, 2)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (mode) {
            0 -> {
                var value = result
                // With label 1 the result is the outcome of the suspended block, and
                // throwOnFailure rethrows it when it is a failure.
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(value)
                    } else {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    // Label is set before execute so that a later resumption takes the label 1
                    // branch instead of running the block again.
                    label = 1
                    value = block.execute(this)
                }
                value
            }

            1 -> {
                var value = result
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(value)
                    } else {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    label = 1
                    value = block.execute(this)
                }
                value
            }

            else -> {
                if (label != 0) {
                    if (label != 1) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    // Mode 2 discards the block's value and yields Unit once the block finishes
                    // without suspending.
                    if (block.execute(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
        }
    }
}
