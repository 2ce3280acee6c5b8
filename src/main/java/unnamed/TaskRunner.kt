/*
 * Runs a block of the learning procedures in the coroutine context a TaskRequest names.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

object TaskRunner {
    suspend fun execute(request: TaskRequest, block: suspend CoroutineScope.() -> Any?): Any? =
        withContext(request.context, block)
}
