/*
 * Step of the receiver-scan pipeline of a vehicle, picked by kind: kind 0 keeps the answer lines
 * that are well-formed receiver records with a right checksum, kind 1 turns such a line into the
 * receiver item it describes for the vehicle's type.
 */
package unnamed

class VehicleStateAction(private val vehicle: TpmsVehicle, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val line = (value as DiagResponse).text
        return when (kind) {
            0 -> PressureTemperatureUnits.isValidChecksum(line, 0xFF)
            else -> PressureTemperatureUnits.parseDataRecord(line, vehicle.vehicleType)
        }
    }
}
