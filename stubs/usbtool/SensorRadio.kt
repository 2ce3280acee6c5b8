/*
 * Stand-in for the diagnostic tool's sensor radio, which wakes a tire sensor for sensor learning.
 * A learning request line, L><frequency>-<length>-FF-<payload>, makes the tool wake the sensor of
 * the wheel it is held at (SimulatedVehicle.toolAt, a key of SimulatedVehicle.tires); that sensor
 * answers with one line (UsbTool hands every line here, after the receiver search)
 *   r:<frequency digit>-<length>-<slot mode>-<identifier><status><battery><pressure><temperature><signal>00<flags>
 * in uppercase hex: identifier eight digits, status and battery one each (battery 7 when good, 0
 * when low), pressure one byte over the sensors' 0 to 1400 kPa scale, temperature in degrees
 * Celsius plus 50, signal strength, flags (bits 2 and 3: alerts). With the tool held at no wheel,
 * or at one without a sensor, nothing answers.
 */
package usbtool

import java.util.Locale
import kotlin.math.roundToInt

object SensorRadio {
    private val request = Regex("L>([0-9A-F]{2})-[0-9A-F]{4}-FF-[0-9A-F]+")

    /** Full-scale pressure of a sensor's pressure byte, in kPa. */
    const val PRESSURE_SCALE_KPA = 1400

    /**
     * The answer lines to [line] when it is a learning request (the sensor's line, none when no
     * sensor is at the tool), or null for any other line.
     */
    fun answers(vehicle: SimulatedVehicle, line: String): List<String>? {
        val match = request.matchEntire(line.trim().uppercase(Locale.ROOT)) ?: return null
        val sensor = vehicle.toolAt?.let { vehicle.tires[it] } ?: return emptyList()
        val data = sensor.identifier.uppercase(Locale.ROOT).padStart(8, '0') +
            "0" + (if (sensor.batteryLow) "0" else "7") +
            ToolFrames.hex(pressureByte(sensor.pressureKpa), 2) +
            ToolFrames.hex((sensor.temperatureCelsius + 50).coerceIn(0, 255), 2) +
            ToolFrames.hex(SIGNAL, 2) + "00" + "00"
        val frequency = match.groupValues[1].last()
        return listOf(ToolFrames.answerLine(frequency.toString(), data))
    }

    /** The pressure byte a sensor sends for [kpa]. */
    fun pressureByte(kpa: Int): Int = (kpa * 255.0 / PRESSURE_SCALE_KPA).roundToInt().coerceIn(0, 255)

    private const val SIGNAL = 0x45
}
