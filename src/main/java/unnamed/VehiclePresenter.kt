/*
 * Presenter of a vehicle step screen (BaseVehicleFragment), which forwards its lifecycle to it.
 */
package unnamed

interface VehiclePresenter : StepPresenter {
    fun onResume() {}

    fun onPause() {}

    fun forwardOnStop() {}
}
