/*
 * Builds a help dialog that lists sample vehicle type codes with their explanations.
 * onCreateDialog inflates a layout and attaches it to a DialogBuilder with a close button. It then
 * fills the layout's RecyclerView with a fixed array of rows, each pairing a display item, a label
 * and a string resource. The companion's buildPattern turns a two-character code into four display
 * slots for the wheel and axle rows.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtato.technologies.tpmsdiag.HaldexLite.R

/**
 * Dialog that explains how vehicle type numbers map to receiver and
 * wheel configurations.
 */
class VehicleTypeDialog : AppDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same secondary theme that onCreateDialog passes to the DialogBuilder, so the
        // fragment style and the built dialog match.
        setStyle(1, R.style.AlertDialogTheme_Secondary)
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(): Dialog {
        val hostActivity = requireActivity()
        val inflater = hostActivity.layoutInflater
        // Inflating with a null parent is what the InflateParams suppression covers; the dialog,
        // not a parent view, hosts the result.
        val rootView = inflater.inflate(R.layout.settings_vehicle_type_definition, null)
        val builder = DialogBuilder(hostActivity, R.style.AlertDialogTheme_Secondary)
        (builder.params as DialogParams).view = rootView
        builder.setButton(R.string.action_close, null)

        // The safe call skips the whole list setup if the layout has no such RecyclerView, and the
        // dialog is still created.
        rootView.findViewById<RecyclerView?>(R.id.rv_vehicle_type)?.apply {
            // Both sample codes are reused by the filter rows and the vehicle rows; parts.value[2]
            // and [3] below need each to yield at least four parts, or indexing throws.
            val vehicleType1: VehicleLabel = SimpleVehicleLabel("[F] [D] [00-11-22] [55-77-ab]")
            val vehicleType2: VehicleLabel = SimpleVehicleLabel("[D] [D] [D] [ba-57-21]")
            val runtimeState = TpmsAppConstants.ProtocolRuntimeState

            // Four sections, each opened by an identical header row that differs only in its
            // string resource. Wheel rows show the code's second character as their label, so 0a
            // is labelled a.
            adapter = CreditsAdapter(1, arrayOf(
                VehicleTypeRow(HeaderItem(0, "0", WheelPosition.AXLE), "0",
                        R.string.vehicle_type_number_wheel1_title),
                VehicleTypeRow(Axle(1, 0, buildPattern("01"), FrameState.NO_FRAME, null, null), "1",
                        R.string.vehicle_type_number_one_wheel),
                VehicleTypeRow(Axle(1, 0, buildPattern("02"), FrameState.NO_FRAME, null, null), "2",
                        R.string.vehicle_type_number_two_wheels),
                VehicleTypeRow(Axle(1, 0, buildPattern("05"), FrameState.NO_FRAME, null, null), "5",
                        R.string.vehicle_type_number_one_spare),
                VehicleTypeRow(Axle(1, 0, buildPattern("07"), FrameState.NO_FRAME, null, null), "7",
                        R.string.vehicle_type_number_one_spare_one_wheel),
                VehicleTypeRow(Axle(1, 0, buildPattern("0a"), FrameState.NO_FRAME, null, null), "a",
                        R.string.vehicle_type_number_one_spare_inactive),
                VehicleTypeRow(Axle(1, 0, buildPattern("0b"), FrameState.NO_FRAME, null, null), "b",
                        R.string.vehicle_type_number_one_spare_inactive_one_wheel),
                VehicleTypeRow(Axle(1, 0, buildPattern("00"), FrameState.NO_FRAME, null, null), "0",
                        R.string.vehicle_type_number_no_wheels),
                VehicleTypeRow(HeaderItem(0, "0", WheelPosition.AXLE), "0",
                        R.string.vehicle_type_number_axle_title),
                VehicleTypeRow(Axle(1, 0, buildPattern("12"), FrameState.FRAME, null, null), "12",
                        R.string.vehicle_type_number_one_axle),
                VehicleTypeRow(HeaderItem(0, "0", WheelPosition.AXLE), "0",
                        R.string.vehicle_type_number_receiver_title),
                VehicleTypeRow(FilterItem(2, vehicleType1, "", ""), vehicleType1.parts.value[2],
                        R.string.vehicle_type_number_receiver_forced),
                VehicleTypeRow(FilterItem(3, vehicleType1, "", ""), vehicleType1.parts.value[3],
                        R.string.vehicle_type_number_receive_example),
                VehicleTypeRow(FilterItem(2, vehicleType2, "", ""), vehicleType2.parts.value[2],
                        R.string.vehicle_type_number_receiver_disable),
                VehicleTypeRow(HeaderItem(0, "0", WheelPosition.AXLE), "0",
                        R.string.vehicle_type_number_vehicle_title),
                VehicleTypeRow(TpmsVehicle(vehicleType1, runtimeState), "[F] [D] [00-11-22] [55-77-ab]",
                        R.string.vehicle_type_number_vehicle),
                VehicleTypeRow(TpmsVehicle(vehicleType2, runtimeState), "[D] [D] [D] [ba-57-21]",
                        R.string.vehicle_type_number_vehicle_2)
            ))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(false)
        }

        return builder.create()
    }

    companion object {
        /**
         * Starts from four INVISIBLE slots and lets ReceiverFactory.applyCode update them: the
         * first character with arguments 0 and 1, the second with 3 and 2. For 12 that is '1' with
         * 0,1, then '2' with 3,2. Fewer than two characters throws on indexing, and each call
         * returns a new list.
         */
        fun buildPattern(pattern: String): ArrayList<WheelPosition> {
            val tireStatus = arrayListOf(
                WheelPosition.INVISIBLE,
                WheelPosition.INVISIBLE,
                WheelPosition.INVISIBLE,
                WheelPosition.INVISIBLE
            )
            ReceiverFactory.applyCode(tireStatus, pattern[0], 0, 1)
            ReceiverFactory.applyCode(tireStatus, pattern[1], 3, 2)

            return tireStatus
        }
    }
}
