/*
 * Top-level helpers of the hand-written coroutine state machines: throwOnFailure rethrows the
 * exception carried by a failed result passed to a resume, illegalState fails with a message, and
 * launchTask starts a coroutine in a scope with a context and a suspend block (the block given as
 * a plain function of the scope and the continuation). launchTask's defaults mask names the
 * launch parameters left at their defaults (bit 2: the start mode), so the coroutine is always
 * scheduled at once (CoroutineStart.DEFAULT).
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

fun throwOnFailure(result: Any?) {
    SuspendResults.throwOnFailure(result)
}

fun illegalState(message: String): Nothing {
    throw IllegalStateException(message)
}

fun launchTask(
    scope: CoroutineScope,
    context: CoroutineContext,
    block: Function2<Any?, Any?, Any?>,
    defaultsMask: Int
): Job {
    return SuspendResults.launch(scope, context, CoroutineStart.DEFAULT, block)
}
