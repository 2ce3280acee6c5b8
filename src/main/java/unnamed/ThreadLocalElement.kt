/*
 * Context element that sets a thread-local to value while a coroutine with it runs on a thread,
 * and puts back the previous value when the coroutine leaves the thread.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class ThreadLocalElement(
    @JvmField val value: CoroutineContext,
    @JvmField val threadLocal: ThreadLocal<CoroutineContext?>
) : ThreadContextElement<CoroutineContext?> {

    override val key: CoroutineContext.Key<*>
        get() = Key

    override fun updateThreadContext(context: CoroutineContext): CoroutineContext? {
        val previous = threadLocal.get()
        threadLocal.set(value)
        return previous
    }

    override fun restoreThreadContext(context: CoroutineContext, oldState: CoroutineContext?) {
        threadLocal.set(oldState)
    }

    companion object Key : CoroutineContext.Key<ThreadLocalElement>
}
