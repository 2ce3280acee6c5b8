/*
 * Binds a vehicle into a vehicle drawing for a vehicle screen, picked by kind: kind 15 draws the
 * active receivers and the inactive receiver 1, and lets the screen hear the receiver labels when
 * it is a ReceiverListener.
 */
package unnamed

import com.evtato.technologies.vehicleui.views.VehicleView

class VehicleBinder(private val kind: Int, private val fragment: BaseVehicleFragment) : (VehicleView, TpmsVehicle) -> Unit {
    override fun invoke(view: VehicleView, vehicle: TpmsVehicle) {
        when (kind) {
            15 -> {
                view.setupVehicle(vehicle, FrameListenerFactory.VISIBLE_AND_RCU1)
                view.receiverListener = fragment as? ReceiverListener
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
