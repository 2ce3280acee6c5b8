/*
 * Work launched when a configuration write is stopped: the stopped receiver slot is recorded as
 * not written and the screen is refreshed from the forced-priority receiver, on the main thread.
 * continuation is the completion a resumed task carries; a new task gets null.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StopTask(
    private val vehicle: TpmsVehicle,
    private val receiver: Int,
    private val command: ProcedureCommand,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            vehicle.toString()
            command.currentReceiver = receiver
            command.confDone = false
            command.commitReceiver()
        }
    }
}
