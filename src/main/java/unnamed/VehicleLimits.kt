/*
 * The limits a client's sensors work within: threshold is the pressure, in kPa, that a raw sensor
 * reading of 255 stands for, taken from the client's unit converter.
 */
package unnamed

class VehicleLimits(val threshold: Float) {
    companion object {
        @JvmStatic
        fun resolve(client: Client): VehicleLimits = VehicleLimits(Client.createUnitsConfig(client).scale)
    }
}
