/*
 * View binding of the receiver steps' screen (layout fragment_receiver_vehicle): a vertical root
 * holding the vehicle drawing. The drawing is also the binding's content and the layout of its
 * receivers, the names the pager and the ping dialog read it under.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.vehicleui.views.VehicleView

class FragmentBinding(
    @JvmField val root: LinearLayout,
    @JvmField val vehicleView: VehicleView
) : ViewBinding {

    @JvmField
    val content: VehicleView = vehicleView

    @JvmField
    val receiverLayout: VehicleView = vehicleView

    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentBinding {
            val root = inflater.inflate(R.layout.fragment_receiver_vehicle, container, false)
            val vehicleView = ViewBindings.findChildViewById<VehicleView>(root, R.id.vv_receiver_vehicle)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.vv_receiver_vehicle)
                )
            return FragmentBinding(root as LinearLayout, vehicleView)
        }
    }
}
