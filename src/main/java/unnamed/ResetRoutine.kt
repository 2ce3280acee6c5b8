/*
 * The reset of a vehicle's TPMS system, run by the reset screen's controller: each identified
 * receiver among those the controller configures (getWheelIndexes) enters its extended session and
 * its security access, resets its configuration and saves it, reporting its progress. A receiver
 * counts as reset once saved (commitReceiver then tells the screen when the vehicle's forced
 * receiver is done); a receiver that does not answer fails the run, which the controller reports
 * as that receiver failed.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runResetRoutine(vehicle: TpmsVehicle, command: AutolocCalibrationCommand) {
    val positions = command.getWheelIndexes().filter { vehicle.getReceiver(it).canWrite() }
    for (position in positions) {
        val canId = vehicle.getReceiver(position).address
        val frequency = UdsSessionController.readFrequencyPref()
        withContext(Dispatchers.Main) {
            command.currentReceiver = position
            command.confDone = false
        }
        command.progress?.onProgress(position, 0)
        command.applySettings(canId, command.settings)
        command.progress?.onProgress(position, 30)
        command.sendWithRetry(canId, FilterPatterns.INSTANCE.createRule(CommandType.ROUTINE_RESET_CONFIGURATION, canId, frequency, CommandDefaults.payloadFor(CommandType.ROUTINE_RESET_CONFIGURATION)), 8000L, 2100L)
        command.progress?.onProgress(position, 60)
        command.sendWithRetry(canId, FilterPatterns.INSTANCE.createRule(CommandType.ROUTINE_CONFIGURATION_SAVE, canId, frequency, CommandDefaults.payloadFor(CommandType.ROUTINE_CONFIGURATION_SAVE)), 24000L, 2600L)
        command.progress?.onProgress(position, 100)
        withContext(Dispatchers.Main) {
            command.confDone = true
            command.commitReceiver()
        }
    }
    command.reset()
}
