/*
 * Turns a FlowProcessor.collect call into a two-argument coroutine body. In mode 0 the FlowValue
 * argument is wrapped in a FlowCollectorWrapper, and in mode 1 the FlowSource is passed through
 * directly. invoke calls create, which copies collector and mode and stores the first argument,
 * then starts the new instance with invokeSuspend(Unit). The label field tracks progress the same
 * way as in other coroutine bodies.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FlowCollectLambda(
    val collector: FlowProcessor,
    completion: SubActivity?,
    val mode: Int
) : KotlinJUnit5SignProviderImpl(2, completion), (Any?, Any?) -> Any? {
    var label = 0
    /**
     * Only create sets argument, and only the first invokeSuspend step reads it.
     */
    var argument: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? = when (mode) {
        0 -> {
            // A first argument of another type throws ClassCastException here.
            val jt = p1 as FlowValue
            (create(p2 as SubActivity, jt) as FlowCollectLambda).invokeSuspend(Unit)
        }

        else -> {
            val bf = p1 as FlowSource<Any?>
            (create(p2 as SubActivity, bf) as FlowCollectLambda).invokeSuspend(Unit)
        }
    }

    override fun create(completion: SubActivity, value: Any?): SubActivity = when (mode) {
        0 -> {
            val lambda = FlowCollectLambda(collector, completion, 0)
            lambda.argument = value
            lambda
        }

        else -> {
            val lambda = FlowCollectLambda(collector, completion, 1)
            lambda.argument = value
            lambda
        }
    }

    override fun invokeSuspend(result: Any?): Any? { return when (mode) {
        0 -> {
            if (label != 0) {
                // Any label other than 0 or 1 is out of range and reports an illegal state.
                if (label != 1) {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
            } else {
                ResultChecks.throwOnFailure(result)
                val jt = argument as FlowValue
                // Label is set before collect, so a resumption rethrows any failure and returns
                // Unit without collecting again.
                label = 1
                // When collect suspends, the marker is returned to the caller, and completion
                // arrives later through the label 1 branch.
                if (collector.collect(FlowCollectorWrapper(jt), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            Unit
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
                val bf = argument as FlowSource<Any?>
                label = 1
                if (collector.collect(bf, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            Unit
        }
    } }
}
