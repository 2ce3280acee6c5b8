/*
 * Framing of the wheel and unit-option requests of the autoloc reader, and the decoding of a unit
 * options reply into the receiver and the vehicle.
 */
package unnamed

object WheelProtocol {
    @JvmStatic
    fun header(frequency: String): String = IdConstants.prefixBuilder.build(frequency)

    @JvmStatic
    fun trailer(body: String): String = IdConstants.suffixBuilder.build(body)

    /**
     * The first byte of the payload is the high temperature threshold and the second the
     * reference pressure code (code * 0.05 + 0.95), the same encodings the write routine sends; a
     * payload shorter than four characters changes nothing. The receiver and the autoloc vehicle
     * types take no part in this reply.
     */
    @JvmStatic
    fun applyUnitOptions(receiver: FilterItem, vehicle: TpmsVehicle, payload: String, vehicleTypes: Array<String>) {
        if (payload.length < 4) return
        vehicle.warningTemperature = payload.substring(0, 2).toInt(16)
        vehicle.referencePressure = payload.substring(2, 4).toInt(16) * 0.05f + 0.95f
    }
}
