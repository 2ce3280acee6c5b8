/*
 * Runs the given suspend block in the caller's coroutine and returns when it finishes.
 */
package unnamed

object SuspendRunner {
    suspend fun run(suspendRunner: suspend () -> Unit) {
        suspendRunner()
    }
}
