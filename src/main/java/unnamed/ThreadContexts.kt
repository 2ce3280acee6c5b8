/*
 * Thread-context bookkeeping for collectors that switch coroutine context: countElements tells how
 * many ThreadContextElements a context holds, the value handed along to runUndispatched.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadContexts {
    @JvmStatic
    fun countElements(context: CoroutineContext): Any =
        context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }
}
