/*
 * The vehicle type a VehicleView is built for; the same thing as a VehicleLabel.
 */
package unnamed

typealias VehicleType = VehicleLabel

/**
 * Reads this text as a vehicle type code.
 */
val String.patternVehicleType: VehicleType
    get() = PatternVehicleType(this)
