/*
 * The ping of one receiver, run as a coroutine body: the ECU scan routine on the receiver (or
 * repeater) named canId of the vehicle, reporting to the receiver at receiverIndex. The
 * completion argument is not used.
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
        runScanRoutine(host, receiverIndex, canId, vehicle)
    }
}
