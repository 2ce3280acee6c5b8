/*
 * Assigns the current wheel's hex sensor ID after the ECU prefix, once per remaining wheel
 * position, 100 ms apart.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun SensorLearningPresenter.hexCounterLoop(ecu: String) {
    val count = (wheelIndex until wheelPositions.size).count()
    for (index in 0 until count) {
        val hex = getCurrentWheel().sensorId.toString(16)
        assignSensorId(ecu + TextPadding.pad(2, hex, "0", true))
        delay(100)
    }
}
