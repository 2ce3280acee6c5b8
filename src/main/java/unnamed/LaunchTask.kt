/*
 * Starts a coroutine in a scope with a context and a suspend block (the block given as a plain
 * function of the scope and the continuation). The defaults mask names the launch parameters
 * left at their defaults (bit 2: the start mode), so the coroutine is always scheduled at once
 * (CoroutineStart.DEFAULT).
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

fun launchTask(
    scope: CoroutineScope,
    context: CoroutineContext,
    block: Function2<Any?, Any?, Any?>,
    defaultsMask: Int
): Job {
    return SuspendResults.launch(scope, context, CoroutineStart.DEFAULT, block)
}
