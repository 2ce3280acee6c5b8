/*
 * Presenter of the receiver ping step as the ECU scan routine drives it: it resets itself, reads
 * the routine state, sends the scan command, keeps the progress timer and the scan job, and
 * finishes the scan with the detected status.
 */
package unnamed

import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface AutolocHost {
    val fragment: BaseVehicleFragment?

    var timer: Timer?

    var scanJob: Job?

    fun prepare()

    suspend fun readRoutineState(canId: String)

    suspend fun sendWithRetry(canId: String, command: Command, timeout: Long, retryDelay: Long): Any?

    fun launchJob(block: suspend CoroutineScope.() -> Unit): Job

    suspend fun scanTpms(detectStatus: String?, vehicle: TpmsVehicle, receiverIndex: Int, padWheel: StringHolder)
}
