/*
 * cancel cancels a job without a cause; a null job is ignored.
 */
package unnamed

import kotlinx.coroutines.Job

object Cancellation {
    @JvmStatic
    fun cancel(job: Job?) {
        job?.cancel(null)
    }
}
