/*
 * The ping of one receiver, run as a coroutine body: the ECU scan routine on the receiver (or
 * repeater) named canId of the vehicle, reporting to the receiver at receiverIndex. A receiver
 * that does not answer is reported as no receiver found. The completion argument is not used.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class HardwareDeviceRequest(
    private val host: AutolocHost,
    private val receiverIndex: Int,
    private val canId: String,
    private val vehicle: TpmsVehicle,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            runScanRoutine(host, receiverIndex, canId, vehicle)
        } catch (e: InvalidPositionException) {
            host.scanTpms(null, vehicle, receiverIndex, StringHolder())
        }
    }
}
