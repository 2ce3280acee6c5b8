/*
 * Shows a vehicle's wheels next to a single stored wheel view, keeping the looked-up views in
 * binding, which every callback reads and which onDestroyView clears. onCreateView must succeed
 * before the other callbacks do anything. bindState sizes the vehicle view and passes the fragment
 * as its wheel listener. Wheel taps reach onWheelClick and go on to the presenter. applyPreset
 * fills or empties the stored wheel view, and updateValue refreshes one wheel of the vehicle.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.vehicleui.views.VehicleView
import com.evtato.technologies.vehicleui.views.WheelView

class SwitchWheelsFragment: LearningFragment() {

    /**
     * Set only when onCreateView finds every required view, and cleared in onDestroyView; while it
     * is null every callback below does nothing.
     */
    var binding: MultiViewHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_switch_wheels, container, false)
        // id of the first required child view that is not found
        var missingId = R.id.cv_switch_wheel_info
        // Each lookup sets missingId before it runs, so on the first null result missingId names
        // that view; if tv_current_stored_id is absent, the id set just above that lookup is
        // reported.
        ViewBindings.findChildViewById<CardView>(root, R.id.cv_switch_wheel_info)?.let { cardView ->
            missingId = R.id.divider_switch
            ViewBindings.findChildViewById<View>(root, R.id.divider_switch)?.let { divider ->
                missingId = R.id.ll_switch_current_wheel
                // The linear layout, scroll view and relative layout are only checked for presence
                // and are not kept in the holder.
                ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_switch_current_wheel)?.let { _ ->
                    missingId = R.id.nsv_switch_wheels
                    ViewBindings.findChildViewById<NestedScrollView>(root, R.id.nsv_switch_wheels)?.let { _ ->
                        missingId = R.id.rl_switch_wheel_container
                        ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rl_switch_wheel_container)?.let { _ ->
                            missingId = R.id.tv_current_stored_id
                            ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_current_stored_id)?.let { primary ->
                                missingId = R.id.tv_switch_wheel_info
                                ViewBindings.findChildViewById<TextView>(root, R.id.tv_switch_wheel_info)?.let { secondary ->
                                    missingId = R.id.vv_switch_wheels
                                    ViewBindings.findChildViewById<VehicleView>(root, R.id.vv_switch_wheels)?.let { tertiary ->
                                        missingId = R.id.wv_current_stored
                                        ViewBindings.findChildViewById<WheelView>(root, R.id.wv_current_stored)?.let { quaternary ->
                                            val viewHolder = MultiViewHolder(
                                                root as RelativeLayout,
                                                cardView as CardView,
                                                divider,
                                                primary as View,
                                                secondary as TextView,
                                                tertiary as VehicleView,
                                                quaternary as WheelView
                                            ).also { binding = it }
                                            quaternary.setOnClickListener(
                                                ClickListener(
                                                    3,
                                                    viewHolder,
                                                    this
                                                )
                                            )
                                            // A missing argument or null arguments count as false,
                                            // and exactly one of the info card and the divider is
                                            // shown.
                                            val explanationEnabled = arguments?.getBoolean("explanationEnabled") ?: false
                                            cardView.visibility = if (explanationEnabled) View.VISIBLE else View.GONE
                                            divider.visibility = if (explanationEnabled) View.GONE else View.VISIBLE

                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; binding is not assigned on this path, so
        // the callbacks stay inactive.
        ErrorReporter.report("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Long presses are never consumed.
     */
    override fun onWheelSelectRequested(axle: Axle, position: Int): Boolean {
        return false
    }

    override fun onWheelSelected(axle: Axle, position: Int){
        val key = AxleKey(axle.receiverIndex, axle.axleIndex, position)
        key.toString()
        binding?.let { viewHolder ->
            (viewHolder.tertiary as VehicleView).getWheelView(key)?.let { wheelView ->
                if(wheelView.wheel.label != "" && wheelView.wheel.displayState.visible) {
                    presenter?.onWheelSelected(key)
                }
            }
        }
    }

    override fun applyPreset(selection: ColorPair?) {
        binding?.let { viewHolder ->
            (viewHolder.secondary as TextView).let { tvInstructions ->
                (viewHolder.primary as AppCompatTextView).let { tvWheelId ->
                    (viewHolder.quaternary as WheelView).let { wheelView ->
                        val wheel: Wheel? = selection?.second as Wheel?
                        // A null selection and a selection whose value is null both take the empty
                        // branch.
                        if(selection != null && wheel != null){
                            wheelView.visibility = View.VISIBLE
                            wheelView.setText(wheel.label)
                            wheelView.wheel = Wheel(wheel)
                            wheelView.wheel.applyLabel(wheel.label)
                            wheelView.setColorRes(R.color.secondary)
                            wheelView.setTextColorRes(R.color.onSecondary)
                            // A wheel without a sensor sets the id text to null.
                            tvWheelId.text = wheel.sensor?.id
                            tvInstructions.setText(R.string.info_switch_wheel_space_filled)
                        }else{
                            // INVISIBLE hides the wheel but keeps its space in the layout, unlike
                            // GONE.
                            wheelView.visibility = View.INVISIBLE
                            wheelView.wheel.applyLabel("")
                            tvWheelId.text = ""
                            tvInstructions.setText(R.string.info_switch_wheel_space_empty)
                        }
                        // Both branches change text and colors, so the view is redrawn and laid
                        // out again.
                        wheelView.invalidate()
                        wheelView.requestLayout()
                    }
                }
            }
        }
    }

    override fun updateValue(key: AxleKey, wheel: Wheel?) {
        binding?.let { viewHolder ->
            (viewHolder.tertiary as VehicleView).getWheelView(key)?.let { wheelView ->
                if(wheel != null && wheelView.wheel.displayState.visible) {
                    wheelView.setText(wheel.label)
                    wheelView.wheel.sensor = wheel.sensor
                    wheelView.setColorRes(R.color.secondary)
                    wheelView.updateLayout()
                }else{
                    wheelView.setText("")
                    wheelView.setColorRes(R.color.secondaryContainer)
                }
                wheelView.invalidate()
                wheelView.requestLayout()
            }
        }
    }

    override fun bindState(vehicle: TpmsVehicle?) {
        val b = binding
        // Runs only when both a vehicle and the holder exist; the stored wheel gets a visible
        // display state, but its view stays INVISIBLE until applyPreset shows it.
        if(vehicle != null && b != null) {
            with(b.quaternary as WheelView) {
                setWheelState(WheelPosition.VISIBLE)
                visibility = View.INVISIBLE
                setColorRes(R.color.secondary)
                setTextColorRes(R.color.onSecondary)
            }
            with(b.tertiary as VehicleView){
                setupVehicle(vehicle, FrameListenerFactory.ONLY_VISIBLE)
                wheelListener = this@SwitchWheelsFragment
            }
        }
        // Recoloring runs even when vehicle is null, over whatever receiver views the vehicle view
        // already holds.
        binding?.let { viewHolder ->
            (viewHolder.tertiary as VehicleView).receiverViews?.let { receivers ->
                for (i in 0 until receivers.size()) {
                    receivers.keyAt(i)
                    val receiverView = receivers.valueAt(i)
                    receiverView.bannerView?.let { axleView ->
                        axleView.secondReceiverTextView?.let { receiverTextView ->
                            receiverTextView.setTextColorRes(R.color.primary)
                        }
                    }
                    receiverView.axleViews.forEach { axleView ->
                        axleView.wheelViews.forEach { wheelView ->
                            if (wheelView.visibility == View.VISIBLE && wheelView.state.visible && wheelView.state.enabled) {
                                wheelView.setColorRes(R.color.secondary)
                                wheelView.setTextColorRes(R.color.onSecondary)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
