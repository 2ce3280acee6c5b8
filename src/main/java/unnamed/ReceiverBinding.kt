/*
 * The views of a receiver screen: its root and the vehicle drawing, which is also its content.
 */
package unnamed

import android.view.View
import com.evtato.technologies.vehicleui.views.VehicleView

class ReceiverBinding(@JvmField val root: View, @JvmField val vehicleView: VehicleView) {
    @JvmField
    val content: VehicleView = vehicleView
}
