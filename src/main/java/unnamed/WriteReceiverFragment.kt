/*
 * The write-configuration step of the wizard: the vehicle drawing with a write label on each
 * receiver that can be written, the views of its screen, and the task that saves or exports the
 * configuration once it is written. The binding exists only between onCreateView and
 * onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtato.technologies.vehicleui.views.ReceiverView
import com.evtato.technologies.vehicleui.views.VehicleView

class WriteReceiverFragment : VehicleStateBinder() {
    /**
     * The views of the screen, the vehicle drawing among them; null while no view exists.
     */
    @JvmField
    var views: MultiViewHolder? = null

    /**
     * Saves the configuration log or exports the configuration; null until the step's presenter
     * is attached.
     */
    @JvmField
    var configurator: ConfigSaveTask? = null

    var receiverBinding: FragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = FragmentBinding.inflate(inflater, container)
        receiverBinding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        receiverBinding = null
    }

    override fun getReceiverView(receiverId: Int): ReceiverView? = receiverBinding?.vehicleView?.getReceiverView(receiverId)

    override fun getVehicleView(): VehicleView? = receiverBinding?.vehicleView

    /**
     * Draws the vehicle with its visible frames and the write label on each writable receiver.
     */
    override fun bindLayout(vehicle: TpmsVehicle) {
        val vehicleView = receiverBinding?.vehicleView ?: return
        ActionDispatcher(4, this).dispatch(vehicleView, vehicle)
    }

    override fun resetView() {
        val receiverViews = receiverBinding?.vehicleView?.getReceiverViews() ?: return
        for (index in 0 until receiverViews.size()) {
            receiverViews.valueAt(index).setupBannerView(null)
        }
    }
}
