/*
 * The worker's task as a suspending function: invoke runs the worker's work and returns its value.
 * It is built to be invoked directly, so the completion passed at construction (null) is not
 * kept.
 */
package unnamed

import kotlin.coroutines.Continuation

class WorkerTask(@JvmField val worker: Worker, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = worker.work()
}
