/*
 * Where a TaskRunner runs a block: the coroutine context, such as Dispatchers.IO.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class TaskRequest(val context: CoroutineContext)
