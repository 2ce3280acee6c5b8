/*
 * Runs a suspending block on a value inside another coroutine context, as a collector that emits
 * into a flow collected in a different context must: the block sees the given context, and the
 * caller's context is back when it returns. countOrElements is what ThreadContexts.countElements
 * gave for that context; withContext restores those elements itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext

object UndispatchedContexts {
    @JvmStatic
    suspend fun runUndispatched(
        context: CoroutineContext,
        value: Any?,
        countOrElements: Any?,
        block: Function2<Any?, Continuation<Any?>, Any?>
    ): Any? = withContext(context) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.invoke(value, continuation) }
    }
}
