/*
 * Launches a coroutine in a scope. mask tells which arguments to leave at their defaults: bit 0
 * the context (then the scope's own), bit 1 the start mode (then started at once).
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Coroutines {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job {
        val used = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        return scope.launch(used, block = block)
    }
}
