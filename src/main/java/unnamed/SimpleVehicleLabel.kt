/*
 * A vehicle type code taken as written, used for the blank "[D] [D] [D] [D]" vehicle.
 */
package unnamed

class SimpleVehicleLabel(code: String) : VehicleLabel(code)
