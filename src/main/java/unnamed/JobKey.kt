/*
 * Key of the job element of a coroutine context: looking it up gives the CancellableJob that the
 * coroutine belongs to, or null outside of any job.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object JobKey : CoroutineContext.Key<CancellableJob>
