/*
 * Screen of the repeater step: the vehicle drawing, where tapping a receiver's repeater label asks
 * for that repeater's identifier and hands it to the RepeaterPresenter.
 */
package unnamed

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.vehicleui.views.ReceiverView
import com.evtato.technologies.vehicleui.views.VehicleView

/**
 * Inflates the repeater layout and holds a binding to its vehicle view only while the view exists,
 * so the receiver and vehicle view getters return null after onDestroyView. Label taps land in
 * notifyAxleChanged, which overrides the ReceiverListener default, so onReceiverSelected is not
 * reached from here. A tap on a second (repeater) label opens a text dialog, and OK passes the
 * typed text to the RepeaterPresenter, which stores it and redraws the vehicle.
 */
class RepeaterFragment : VehicleStateBinder(), ReceiverListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_repeater, container, false)
        binding = ReceiverBinding(root, root.findRequiredView(R.id.vv_repeater))
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view tree from being held or reached through
        // the getters.
        binding = null
    }

    override fun getReceiverView(receiverId: Int): ReceiverView? = binding?.vehicleView?.getReceiverView(receiverId)

    override fun getVehicleView(): VehicleView? = binding?.vehicleView

    override fun bindLayout(vehicle: TpmsVehicle) {
        bindVehicle(vehicle)
    }

    override fun resetView() {
        binding?.vehicleView?.receiverListener = null
    }

    override fun notifyAxleChanged(axle: Axle, receiver: ReceiverInfo, frameLockState: Boolean) {
        // Taps on first labels do nothing on this step.
        if (!receiver.isSecondLabel) return
        val context = context ?: return
        val input = EditText(context)
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        // The "RPT" placeholder, like a null label text, opens an empty field rather than being
        // offered as an identifier.
        input.setText(receiver.labelView.text?.takeIf { it != "RPT" } ?: "")
        AlertDialog.Builder(context)
            .setTitle(R.string.title_configuration_set_repeater)
            .setView(input)
            .setNegativeButton(R.string.action_stay, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                (presenter as? RepeaterPresenter)?.setRepeaterIdentifier(receiver.receiverId, input.text.toString())
            }
            .show()
    }
}
