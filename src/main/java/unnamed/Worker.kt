/*
 * A worker: work does its task in context; pending is the job of work it has queued but not yet
 * started, or null.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

interface Worker {
    val pending: Job?
    val context: CoroutineContext

    suspend fun work(): Any?
}
