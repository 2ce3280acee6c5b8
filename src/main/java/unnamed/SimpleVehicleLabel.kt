/*
 * A vehicle type code taken as written, used for the blank "[D] [D] [D] [D]" vehicle.
 */
package unnamed

open class SimpleVehicleLabel(code: String) : VehicleLabel(code)
