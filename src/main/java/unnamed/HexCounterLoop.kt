/*
 * Assigns the current wheel an ID made of the typed prefix and the wheel's location code in hex,
 * once per remaining wheel position, 100 ms apart.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun SensorLearningPresenter.hexCounterLoop(ecu: String) {
    val count = (wheelIndex until wheelPositions.size).count()
    for (index in 0 until count) {
        val hex = wheelStates.getValue(getCurrentWheel()).localId.toString(16)
        assignSensorId(ecu + TextPadding.pad(2, hex, "0", true))
        delay(100)
    }
}
