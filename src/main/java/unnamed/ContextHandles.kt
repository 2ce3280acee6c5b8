/*
 * resolve returns the job of a coroutine context, or null when the context has none.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

object ContextHandles {
    @JvmStatic
    fun resolve(context: CoroutineContext): Job? = context[Job]
}
