/*
 * Inflates the vehicle pager screen, checks its two buttons, the button flow and the vehicle view,
 * and hands the vehicle view its state. Two LazyValue fields wrap PagerStateProvider with indexes
 * 0 and 1, and onCreateView reads them and casts them to TpmsVehicle and FrameListenerFactory for
 * VehicleView.setupVehicle. Any missing view is reported through missingView, and onCreateView then
 * returns null.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings as ViewLookup
import com.google.android.material.button.MaterialButton
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.vehicleui.views.VehicleView

/**
 * Fragment displaying the vehicle in a [VehicleView] together with
 * buttons for editing the layout and refreshing.
 */
class TpmsVehiclePagerFragment : BaseFragment() {

    /**
     * Vehicle state and the state of its wheels, created on first use
     */
    private val vehicleState = LazyValue(PagerStateProvider(this, 0))
    /**
     * Index 1 gives the frame display mode and index 0 above gives the vehicle, and the casts in
     * onCreateView throw if a provider yields another type.
     */
    private val tpmsState = LazyValue(PagerStateProvider(this, 1))

    companion object {
        const val DEFAULT_PAGE = 0
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Reports that [root] lacks the view with [id]; always yields null
     */
    private fun missingView(root: View, id: Int): View? {
        ErrorReporter.report("Missing required view with ID: " + root.resources.getResourceName(id))
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_tpms_vehicle_pager, container, false)


        /**
         * ID Initialization Here
         */
        val btEditLayout = ViewLookup.findChildViewById(root, R.id.bt_edit_layout) as MaterialButton?
            ?: return missingView(root, R.id.bt_edit_layout)
        val btRefresh = ViewLookup.findChildViewById(root, R.id.bt_refresh) as MaterialButton?
            ?: return missingView(root, R.id.bt_refresh)

        // The flow is only checked for existence, and its value is never used.
        ViewLookup.findChildViewById(root, R.id.flow_buttons) as Flow?
            ?: return missingView(root, R.id.flow_buttons)
        val vehicleView = ViewLookup.findChildViewById(root, R.id.vv_tpms_vehicle) as VehicleView?
            ?: return missingView(root, R.id.vv_tpms_vehicle)
        // This throws ClassCastException if the layout root is not a ConstraintLayout.
        val fragmentRoot = root as ConstraintLayout

        /**
         * State Init Here
         */
        vehicleView.setupVehicle(vehicleState.getValue() as TpmsVehicle, tpmsState.getValue() as FrameListenerFactory)
        vehicleView.wheelListener = CallbackAdapter(27, this)


        /**
         * Listener Init Here
         */
        btEditLayout.setOnClickListener(PagerClickListener(this, 0))
        // The edit-layout and refresh buttons differ only in the index given to
        // PagerClickListener, 0 and 1.
        btRefresh.setOnClickListener(PagerClickListener(this, 1))

        return fragmentRoot
    }
}
