/*
 * Runs a worker's task in the worker's context while tying it to the calling coroutine's job
 * (handle): when that job ends or is cancelled first, the scope the task runs in is cancelled too.
 * It is built to be invoked directly, so the completion passed at construction (null) is not kept.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class WorkerBlock(
    @JvmField val worker: Worker,
    @JvmField val task: WorkerTask,
    @JvmField val handle: Job?,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val link = handle?.invokeOnCompletion { cause -> scope.cancel("Calling job ended", cause) }
        try {
            return task.invoke()
        } finally {
            link?.dispose()
        }
    }
}
