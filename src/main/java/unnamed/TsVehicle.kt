/*
 * The vehicle type code of a selectable vehicle after its axle codes went through a wheel mapping.
 */
package unnamed

class TsVehicle(code: String) : VehicleLabel(code)
