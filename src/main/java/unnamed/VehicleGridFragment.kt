/*
 * Builds a wheel-grid screen around a vehicle drawing and keeps its texts in step with spare-wheel
 * changes. onCreateView looks up each required child view in turn, wraps them in a
 * VehicleGridBinding and sets arrow visibility from the spare mode. When a vehicle is available it
 * draws it and fills in the id, autoloc and trailer-type texts. Wheel clicks either recount an
 * axle's spare wheels and re-derive the vehicle type, or pass the click to the axle's check box.
 * The vehicle is read from the arguments once and cached, and binding exists only between
 * onCreateView and onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.views.widgets.VehicleViewChanging
import com.evtato.technologies.vehicleui.views.AxleView

class VehicleGridFragment : BaseFragment(), VehicleGridListener, WheelEventListener, CheckBoxListener {

    /**
     * Cached vehicle; null until loadVehicle finds one in the arguments, after which the arguments
     * are not read again; refreshVehicleText changes its type in place.
     */
    var vehicle: TpmsVehicle? = null
    /**
     * Holds the views found in onCreateView; cleared in onDestroyView, so wheel and refresh
     * callbacks after that find nothing to update.
     */
    var binding: VehicleGridBinding? = null

    /**
     * The three lazy values share one factory type, told apart by the index passed in; below they
     * are cast to FrameListenerFactory, Array<String> and SpareModeSupported respectively.
     */
    val vehicleTypeLazy = lazy(VehicleGridLazyFactory(this, 0))
    val trailerTypesLazy = lazy(VehicleGridLazyFactory(this, 1))
    val spareModeLazy = lazy(VehicleGridLazyFactory(this, 2))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_vehicle_pager_wheel_grid, container, false)
        // id of the view that is checked next, reported when it is missing
        var id = R.id.arrow_left
        val leftArrowView: View? = ViewBindings.findChildViewById(root, R.id.arrow_left)
        if (leftArrowView != null) {
            // Example: when arrow_left is found but arrow_right is not, id stays R.id.arrow_right
            // and that resource name is reported at the end.
            id = R.id.arrow_right
            val rightArrowView: View? = ViewBindings.findChildViewById(root, R.id.arrow_right)
            if (rightArrowView != null) {
                id = R.id.cv_text
                // cv_text is only checked for presence; it is not kept in the binding.
                if (ViewBindings.findChildViewById<CardView>(root, R.id.cv_text) != null) {
                    val rootView = root as ConstraintLayout
                    id = R.id.tv_autoloc
                    val autolocText: MaterialTextView? = ViewBindings.findChildViewById(root, R.id.tv_autoloc)
                    if (autolocText != null) {
                        id = R.id.tv_vehicle_id
                        val vehicleIdText: MaterialTextView? = ViewBindings.findChildViewById(root, R.id.tv_vehicle_id)
                        if (vehicleIdText != null) {
                            id = R.id.tv_vehicle_type
                            val vehicleTypeText: MaterialTextView? = ViewBindings.findChildViewById(root, R.id.tv_vehicle_type)
                            if (vehicleTypeText != null) {
                                id = R.id.vv_create_vehicle
                                val vehicleView: VehicleViewChanging? = ViewBindings.findChildViewById(root, R.id.vv_create_vehicle)
                                if (vehicleView != null) {
                                    val viewBinding = VehicleGridBinding(rootView, leftArrowView, rightArrowView, autolocText, vehicleIdText, vehicleTypeText, vehicleView)
                                    binding = viewBinding
                                    // Arrow visibility follows the spare mode ordinal: 0 hides
                                    // both, 1 shows only the right arrow, 2 only the left, 3 both;
                                    // any other ordinal returns null with no view.
                                    when ((spareModeLazy.value as SpareModeSupported).ordinal) {
                                        0 -> {
                                            leftArrowView.visibility = View.GONE
                                            rightArrowView.visibility = View.GONE
                                        }
                                        1 -> {
                                            leftArrowView.visibility = View.GONE
                                            rightArrowView.visibility = View.VISIBLE
                                        }
                                        2 -> {
                                            leftArrowView.visibility = View.VISIBLE
                                            rightArrowView.visibility = View.GONE
                                        }
                                        3 -> {
                                            leftArrowView.visibility = View.VISIBLE
                                            rightArrowView.visibility = View.VISIBLE
                                        }
                                        else -> {
                                            Errors.noWhenBranchMatched()
                                            return null
                                        }
                                    }
                                    // Both arrows use ArrowClickListener, told apart by the second
                                    // argument: 0 for right, 1 for left.
                                    rightArrowView.setOnClickListener(ArrowClickListener(this, 0))
                                    leftArrowView.setOnClickListener(ArrowClickListener(this, 1))

                                    val loadedVehicle = loadVehicle()
                                    // The grid is filled only when a vehicle was loaded and the
                                    // drawing's current type name equals this fixed layout name;
                                    // otherwise the texts keep their layout values and only the
                                    // listeners below are attached.
                                    if (loadedVehicle != null && vehicleView.vehicle.vehicleType.name == "[F] [22-22-22] [22-22-22] [22-22-22]") {
                                        vehicleView.showVehicle(loadedVehicle, vehicleTypeLazy.value as FrameListenerFactory)
                                        // A wheel in either of these states counts as a spare.
                                        val spareStates = listOf(WheelPosition.SPARE_VISIBLE, WheelPosition.SPARE_VISIBLE_INACTIVE)
                                        val vehicles = vehicleView.receiverViews
                                        // receiverViews is walked by index; for each axle holding
                                        // a spare wheel, that axle's check box is hidden and the
                                        // frame text of the receiver's first axle is recounted.
                                        // The break leaves only the wheel loop, so later axles are
                                        // still checked.
                                        for (x in 0 until vehicles.size()) {
                                            val key = vehicles.keyAt(x)
                                            val receiverViews = vehicles.valueAt(x)
                                            for (axleView in receiverViews.axleViews)
                                                for (spareWheelView in axleView.wheelViews) {
                                                    if (spareWheelView.state in spareStates) {
                                                        vehicleView.checkBoxes[axleView.axle.id]?.visibility = View.GONE
                                                        updateFrameText(receiverViews.axleViews[0])
                                                        break
                                                    }
                                                }
                                        }

                                        // The id text shows the type name derived from the
                                        // vehicle's receiver layout, not the stored vehicleType.
                                        vehicleIdText.text = ReceiverFactory.typeOf(ReceiverFactory.toLayout(loadedVehicle)).name
                                        // The autoloc label appears only when the stored type name
                                        // is in the trailer-type list.
                                        autolocText.visibility = if (loadedVehicle.vehicleType.name in (trailerTypesLazy.value as Array<String>)) View.VISIBLE else View.GONE

                                        // two or more configured receivers make a full trailer
                                        val receivers = loadedVehicle.receivers
                                        // Example: receivers whose configured states are true,
                                        // false, true give x = 2 and the full-trailer text; one or
                                        // none gives the semi-trailer text.
                                        var x = 0
                                        for (index in 0 until receivers.size())
                                            if ((receivers.valueAt(index) as Receiver).isConfigured())
                                                x++
                                        if (x >= 2)
                                            vehicleTypeText.setText(R.string.fragment_vehicle_pager_wheel_grid_vehicle_type_full_trailer)
                                        else
                                            vehicleTypeText.setText(R.string.fragment_vehicle_pager_wheel_grid_vehicle_type_semi_trailer)
                                    }
                                    // Listeners are attached whether or not the vehicle was drawn,
                                    // so clicks reach this fragment even for an unfilled grid.
                                    vehicleView.setCheckBoxListener(this)
                                    vehicleView.setWheelListener(this)
                                    vehicleView.setFrameListener(this)

                                    return rootView
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then names the first missing view.
        ErrorReporter.fail("Missing required view with ID: " + root.resources.getResourceName(id))
        return null
    }

    /**
     * Drops the binding together with the view; mCalled is set directly instead of calling the
     * base method.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onWheelLongClick(axle: Axle, wheelPosition: Int): Boolean = false

    /**
     * For a wheel in a spare state, sets that state, recounts the axle's frame text and re-derives
     * the vehicle type; otherwise clicks the axle's check box, but only when it is visible
     * (visibility 0 is View.VISIBLE). With no binding, axle view or wheel, the state is null and
     * the else branch finds no check box, so nothing happens.
     */
    override fun onWheelClick(axle: Axle, wheelPosition: Int) {
        val axleView = binding?.let { (it.vehicleView as VehicleViewChanging).findAxleView(axle.id) }
        when (axleView?.wheelViews?.get(wheelPosition)?.state) {
            WheelPosition.SPARE_VISIBLE -> {
                axleView!!.wheelViews[wheelPosition].setWheelState(WheelPosition.SPARE_VISIBLE)
                updateFrameText(axleView)
                refreshVehicleText()
            }
            WheelPosition.SPARE_VISIBLE_INACTIVE -> {
                axleView!!.wheelViews[wheelPosition].setWheelState(WheelPosition.SPARE_VISIBLE_INACTIVE)
                updateFrameText(axleView)
                refreshVehicleText()
            }
            else -> binding?.let { (it.vehicleView as VehicleViewChanging).checkBoxes }?.get(axle.id)?.run { if (visibility == 0) performClick() }
        }
    }

    /**
     * Returns the cached vehicle, or reads the "vehicle" parcelable from the arguments and caches
     * it; with no arguments or no such entry it returns null and tries again on the next call.
     */
    fun loadVehicle(): TpmsVehicle? =
        vehicle ?: run {
            arguments?.let { Bundles.getParcelable(it, "vehicle", TpmsVehicle::class.java) }?.run {
                vehicle = this
                this
            }
        }

    /**
     * Frame text is the number of SPARE_VISIBLE wheels on the axle, e.g. two such wheels show "2";
     * SPARE_VISIBLE_INACTIVE wheels are not counted. Skipped when the fragment is not added or the
     * axle is null.
     */
    fun updateFrameText(axleView: AxleView?) {
        if (isAdded && (axleView != null))
            axleView.setFrameText((axleView.wheelViews?.count { it.state == WheelPosition.SPARE_VISIBLE } ?: 0).toString())
    }

    /**
     * Re-derives the type from the drawing's current vehicle, writes it back into the cached
     * vehicle, then updates the id text and autoloc visibility to match; does nothing without a
     * binding.
     */
    fun refreshVehicleText() {
        binding?.run {
            val vt = ReceiverFactory.typeOf(ReceiverFactory.toLayout((vehicleView as VehicleViewChanging).vehicle))
            val name = vt.name

            loadVehicle()?.vehicleType = vt

            (vehicleIdText as MaterialTextView).text = name
            (autolocText as MaterialTextView).visibility = if (name in (trailerTypesLazy.value as Array<String>)) View.VISIBLE else View.GONE
        }
    }

}
