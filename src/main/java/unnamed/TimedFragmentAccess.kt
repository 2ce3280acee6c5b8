/*
 * Names the step screens use for parts of the vehicle model and of the timed fragments: a
 * vehicle's receiver layout is its type code, and a timed fragment's presenter is its timer.
 */
package unnamed

val TpmsVehicle.receiverLayout: VehicleLabel
    get() = vehicleType

val AbstractTimedFragment.presenter: SelectVehiclePresenter?
    get() = timer
