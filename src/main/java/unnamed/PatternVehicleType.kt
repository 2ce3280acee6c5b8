/*
 * A vehicle type given by its layout pattern, one bracketed group per receiver position, such as
 * "[D] [D] [D] [D]" for a vehicle whose layout is still to be detected.
 */
package unnamed

class PatternVehicleType(pattern: String) : VehicleLabel(pattern)
