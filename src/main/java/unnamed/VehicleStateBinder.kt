/*
 * Takes the vehicle view from the fragment's binding and passes it with the vehicle to a
 * VehicleBinder built with 15 and this fragment. A screen that writes or pings receivers listens
 * to the taps on their labels and shows a status line on each receiver's banner.
 */
package unnamed

import com.evtato.technologies.vehicleui.views.VehicleView

/**
 * Binds the given vehicle state into the [VehicleView] of the fragment's binding
 */
abstract class VehicleStateBinder : BaseVehicleFragment(), ReceiverListener {

  var binding: ReceiverBinding? = null

  /**
   * The configuration write shown on this screen, when it is the write step's.
   */
  @JvmField
  var calibrationCommand: AutolocCalibrationCommand? = null

  open fun setInteractive(interactive: Boolean) {
    setVehicleInteractive(interactive)
  }

  /**
   * Shows status on the banner of receiver receiverId, or clears it with null.
   */
  open fun showReceiverStatus(status: String?, receiverId: Int) {
    getReceiverView(receiverId)?.setSecondReceiverText(status)
  }

  companion object {
    const val DEFAULT_ZOOM = 0
  }

  final override fun bindVehicle(vehicle: TpmsVehicle?) {
    val binding = this.binding
    val view: VehicleView? = if (binding != null) {
      binding.vehicleView as VehicleView?
    } else {
      null
    }
    val binder = VehicleBinder(15, this)
    // Nothing is bound when the binding, its view or the vehicle is null, although the binder is
    // still created.
    if (view != null && vehicle != null) {
      binder.invoke(view, vehicle)
    }
  }
}
