/*
 * A fragment showing a vehicle view, where an axle update restyles that axle's receiver banner.
 * getViewBinding inflates the layout and keeps the binding, and onDestroyView clears it. Every
 * later access therefore goes through binding?. and does nothing once the view is gone. The
 * lifecycle overrides only run the base ones, while the payload, refresh and reset hooks do nothing.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.vehicleui.views.AxleView
import com.evtato.technologies.vehicleui.views.ReceiverView
import com.evtato.technologies.vehicleui.views.VehicleView

class ReceiverPingFragment : BaseFragment(), AxleListener, ReceiverListener, ScreenCallbacks {
    /**
     * The binding is non-null only between getViewBinding and onDestroyView.
     */
    var binding: FragmentBinding? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = FragmentBinding.inflate(inflater, container)
        binding = newBinding
        val root: LinearLayout = newBinding.root
        return root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        getViewBinding(inflater, container, savedInstanceState)

    override fun onAxleUpdated(axle: Axle, view: ProgressLabelView, update: Boolean) {
        // The axle index selects the receiver view; when getReceiverView returns null, the steps
        // that depend on it are skipped.
        val index = axle.index
        // The listener is cleared for the whole vehicle view, and the view is made clickable and
        // enabled.
        binding?.vehicleView?.setReceiverListener(null)
        binding?.vehicleView?.setClickable(true)
        binding?.vehicleView?.setEnabled(true)
        binding?.vehicleView?.let { vehicleView: VehicleView ->
            vehicleView.getReceiverView(index)?.let { receiverView: ReceiverView ->
                receiverView.setReceiverListener(this)
                receiverView.getBannerView()?.let { axleTextView: AxleView ->
                    axleTextView.getReceiverTextView()?.apply {
                        setColorRes(R.color.white)
                        setTextColorRes(R.color.secondary)
                        setProgressLevel(0)
                    }
                }
                // The label comes from the string resource and needs an attached context, since
                // requireContext throws otherwise.
                receiverView.setReceiverText(requireContext().getString(R.string.action_ping_receiver))
            }
        }
        // A second lookup at the same index removes this fragment as listener and restyles the
        // banner with blank text and one colour resource for both surface and text.
        binding?.vehicleView?.getReceiverView(index)?.let { receiverView ->
            receiverView.setReceiverListener(null)
            receiverView.getBannerView()?.let { axleTextView ->
                axleTextView.getReceiverTextView()?.apply {
                    setColorRes(R.color.receiver_text_surface_to_ping)
                    setTextColorRes(R.color.receiver_text_surface_to_ping)
                    setText("  ")
                    setProgressLevel(0)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Dropping the binding releases references to the destroyed view hierarchy.
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getPayload(): Any? = null

    override fun onRefresh() {}

    override fun onReset() {}
}
