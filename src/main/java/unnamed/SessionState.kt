/*
 * State of a work session: activeJob is the job of the work that is running, or null.
 */
package unnamed

import kotlinx.coroutines.Job

interface SessionState {
    val activeJob: Job?
}
