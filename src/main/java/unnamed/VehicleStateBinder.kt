/*
 * Takes the vehicle view from the fragment's binding and passes it with the vehicle to a
 * VehicleBinder built with 15 and this fragment.
 */
package unnamed

import com.evtato.technologies.vehicleui.views.VehicleView

/**
 * Binds the given vehicle state into the [VehicleView] of the fragment's binding
 */
abstract class VehicleStateBinder : BaseVehicleFragment() {

  var binding: ReceiverBinding? = null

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
