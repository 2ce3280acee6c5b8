/*
 * Builds one page of a vehicle pager. onCreateView inflates the layout, checks that every required
 * child view exists, then binds the vehicle diagram and three receiver labels. The vehicle comes
 * from the vehicle property if it was set before the view is created, or otherwise from the
 * fragment arguments. The static bindTextView picks each label's text, tint and visibility from
 * the wheel type at one index and, for repeaters, from the repeater state at that index.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.vehicleui.views.VehicleView

/**
 * Pager page showing a single vehicle and the type of its front, middle and rear receivers.
 */
class VehicleFragment : BaseFragment() {

    /**
     * Either set by the caller beforehand or filled from the arguments in onCreateView; once it is
     * non-null, later view creations reuse it instead of reading the arguments again.
     */
    var vehicle : TpmsVehicle? = null
    /**
     * The draw option named in the arguments, read through ValueFactory kind 1 on first use and
     * handed to the diagram in setupVehicle.
     */
    private val viewModel by lazy { ValueFactory(1, this).get() as FrameListenerFactory }

    companion object {

        @JvmStatic
        fun bindTextView(textView: TextView, vehicle: TpmsVehicle, index: Int) {
            val types = vehicle.vehicleType.types
            if (types.size > index) {
                when (vehicle.vehicleType.typeAt(index)) {
                    // Plain types show the raw type string and leave the drawable tint as it was.
                    WheelType.NONE, WheelType.ACTIVE, WheelType.SPARE -> {
                        textView.text = types[index]
                    }
                    WheelType.RCU_OPTIONAL -> {
                        textView.text = textView.context.getString(R.string.fragment_vehicle_pager_type_enabled)
                        // The tint comes from pr0.w given the view's context and a colour
                        // resource, and every coloured case below follows the same pattern.
                        textView.compoundDrawableTintList = AppCompatResources.getColorStateList(textView.context, R.color.wheel_color_rcu_enabled)
                    }
                    WheelType.RCU_ONE_SHOT -> {
                        textView.text = textView.context.getString(R.string.fragment_vehicle_pager_type_enabled_one_shot)
                        textView.compoundDrawableTintList = AppCompatResources.getColorStateList(textView.context, R.color.wheel_color_rcu_enabled_one_shot)
                    }
                    WheelType.REPEATER_OPTIONA, WheelType.REPEATER_ONE_SHOT -> {
                        // Both repeater kinds are labelled by their state. Only ENABLE shows the
                        // raw type string; every other state shows the disabled text in the
                        // not-received colour.
                        when(vehicle.vehicleType.stateAt(index)) {
                            RepeaterState.ENABLE -> {
                                textView.text = types[index]
                                textView.compoundDrawableTintList = AppCompatResources.getColorStateList(textView.context, R.color.wheel_color_rpt_enabled)
                            }
                            else -> {
                                textView.text = textView.context.getString(R.string.fragment_vehicle_pager_type_disabled)
                                textView.compoundDrawableTintList = AppCompatResources.getColorStateList(textView.context, R.color.wheel_state_not_received)
                            }
                        }
                    }
                    WheelType.AUTO_SYNC_OPTIONAL -> {
                        // Auto-sync receivers get no label on this page.
                        textView.visibility = View.GONE
                    }
                    else -> {
                        // Any wheel type not listed above is treated as impossible.
                        Errors.unreachable()
                    }
                }
            } else {
                textView.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_vehicle_pager, container, false)
        // Each required view is checked in turn. A missing one is reported by its resource name,
        // and onCreateView returns null, so nothing is bound.
        val layoutInfo: LinearLayout = view.findViewById(R.id.layout_info) ?: let {
            ErrorReporter.fail("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_info)}")
            return null
        }
        val textCanPosition: TextView = view.findViewById(R.id.tv_vehicle_can_position) ?: let {
            ErrorReporter.fail("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_vehicle_can_position)}")
            return null
        }

        val textVin: TextView = view.findViewById(R.id.tv_vehicle_id_display) ?: let {
            ErrorReporter.fail("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_vehicle_id_display)}")
            return null
        }

        val textVehicleIdFront: TextView = view.findViewById(R.id.tv_vehicle_id_front) ?: let {
            ErrorReporter.fail("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_vehicle_id_front)}")
            return null
        }

        val textVehicleIdMiddle: TextView = view.findViewById(R.id.tv_vehicle_id_middle) ?: let {
            ErrorReporter.fail("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_vehicle_id_middle)}")
            return null
        }

        val textVehicleIdRear: TextView = view.findViewById(R.id.tv_vehicle_id_rear) ?: let {
            ErrorReporter.fail("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_vehicle_id_rear)}")
            return null
        }

        val textVehicleInfo: TextView = view.findViewById(R.id.tv_vehicle_info_title) ?: let {
            ErrorReporter.fail("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_vehicle_info_title)}")
            return null
        }

        val vehicleView: VehicleView = view.findViewById(R.id.vv_vehicle_pager) ?: let {
            ErrorReporter.fail("Missing required view with ID: ${view.resources.getResourceName(R.id.vv_vehicle_pager)}")
            return null
        }

        // If neither the property nor the arguments supply a vehicle, the layout is returned with
        // an empty diagram and unbound labels.
        vehicle = vehicle ?: arguments?.let {
            Bundles.getParcelable(it, "vehicle", TpmsVehicle::class.java)
        }
        vehicle?.let {

            vehicleView.setupVehicle(it, viewModel)
            bindTextView(textVehicleIdFront, it , 1)
            bindTextView(textVehicleIdMiddle, it, 2)
            bindTextView(textVehicleIdRear, it, 3)

        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
