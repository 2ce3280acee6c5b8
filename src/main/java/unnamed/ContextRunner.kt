/*
 * Runs blocks with a thread-local that holds the context they run in; threadLocal is that
 * thread-local.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface ContextRunner {
    val threadLocal: ThreadLocal<CoroutineContext?>
}
