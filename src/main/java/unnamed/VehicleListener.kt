/*
 * What the presenter of a vehicle step tells its screen: the vehicle to draw, the receivers read,
 * a receiver to set up again, and that the step should close or stop. Every callback does nothing
 * by default.
 */
package unnamed

interface VehicleListener {
    fun bindVehicle(vehicle: TpmsVehicle?) {}

    fun onReceiverList(vehicle: TpmsVehicle?) {}

    fun onReceiverChanged(index: Int) {}

    fun onCloseRequested() {}

    fun onStopRequested() {}
}
