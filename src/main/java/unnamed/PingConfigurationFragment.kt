/*
 * Screen with one read button and a progress display that forwards lifecycle events and user
 * actions to a DeviceHandler presenter. onCreateView inflates the layout and binds three views by
 * id, failing with the resource name of the first one missing; onDestroyView drops that binding.
 * onResume and onPause start and pause the presenter, and close and stop requests are passed to
 * it. Messages appear as a MessageBar, anchored to the activity's stepper when it is visible. Most
 * callbacks do nothing here, and subclasses can override createAdapter to supply the chooser list.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListAdapter

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.snackbar.Snackbar
import androidx.viewbinding.ViewBindings
import com.evtato.technologies.tpmsdiag.HaldexLite.R

open class PingConfigurationFragment : BaseFragment(), PingCallbacks {

    var binding: ItemBinding? = null

    /** Fragment presenter instance */
    @JvmField
    var presenter: DeviceHandler? = null

    /**
     * The presenter arrives untyped; any value other than a DeviceHandler or null throws on the
     * cast.
     */
    override fun setPresenter(value: Any?) {
        presenter = value as DeviceHandler?
    }

    override fun getPresenter(): Any? = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_ping_tpms_configuration, container, false)

        // Id of the first view that could not be found
        var missingId = R.id.bt_read_system_info
        val button = ViewBindings.findChildViewById<View>(root, R.id.bt_read_system_info) as MaterialButton?
        if (button != null) {
            val layout = root as FrameLayout
            // missingId is advanced before each lookup so the error names the view that is
            // actually absent. For example, if the progress indicator is missing, the message ends
            // with the resource name of R.id.progress.
            missingId = R.id.progress
            if (ViewBindings.findChildViewById<View>(root, R.id.progress) as CircularProgressIndicator? != null) {
                missingId = R.id.tv_progress
                val progressText = ViewBindings.findChildViewById<View>(root, R.id.tv_progress) as AppCompatTextView?
                if (progressText != null) {
                    binding = ItemBinding(layout, button, progressText)
                    button.setOnClickListener(ViewClickListener(2, this))
                    return layout
                }
            }
        }
        ErrorUtils.fail("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Lists the receivers in a dialog. A cancel, by dismissal or by the cancel button, is reported
     * through listeners that carry applicationId. A tap on an item goes to ReceiverChoiceListener
     * with the same entries the adapter shows. Nothing happens once the view is destroyed.
     */
    override fun showReceiverChooser(applicationId: Int, receiverMapEntries: List<FilterItem?>) {
        binding?.let { binding ->
            val context = (binding.root as FrameLayout).context
            val builder = DialogBuilder(context, R.style.AlertDialogTheme_Secondary)
            val listener = ChooserCancelListener(this, applicationId)
            (builder.params as DialogParams).onCancelListener = listener
            builder.setTitle(R.string.dialog_msg_multiple_receivers)
            val onClick = ReceiverChoiceListener(2, this, receiverMapEntries)
            builder.setAdapter(createAdapter(receiverMapEntries), onClick)
            builder.setNegativeButton(android.R.string.cancel, ChooserCancelButtonListener(this, applicationId))
            builder.create().show()
        }
    }

    override fun setButtonVisible(visible: Boolean) {
        binding?.run {
            (button as MaterialButton).visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onReceiverChanged(index: Int) {
    }

    override fun onResume() {
        super.onResume()
        presenter?.start()
    }

    override fun onPause() {
        super.onPause()
        presenter?.pause()
    }

    override fun onCloseRequested() {
        presenter?.finish()
    }

    override fun onReceiverList(vehicle: TpmsVehicle?) {
    }

    override fun onStopRequested() {
        presenter?.let { it.host.stopProcedure() }
    }

    override fun onItemClick(selection: Axle, position: Int) {
    }

    override fun onSelection(vehicle: Axle, position: FrameView) {
    }

    override fun onCount(item: Int) {
    }

    override fun onReceiverSelected(selected: Axle, receiverView: ReceiverTextView, isChecked: Boolean) {
    }

    override fun onProgress(index: Int, percent: Int) {
        // The update is posted to the UI thread; with no attached activity it is dropped.
        activity?.runOnUiThread(ProgressRunnable(percent, 1, this))
    }

    override fun onUpdateProgress(flag: Int, status: Int, percent: Int, minVoltage: Float, voltageRange: Float, transmitRange: Float, receiverLocation: Int, hasReceiverLocation: Boolean) {
    }

    override fun onNoReceiver(index: Int) {
        // getString needs an attached fragment, so messages arriving after detach are ignored.
        if (!isAdded) {
            return
        }
        val message = getString(R.string.snackbar_msg_no_receiver)
        showSnackbar(message)
    }

    override fun onMessage(message: String, duration: Int) {
        showSnackbar(message)
    }

    override fun onError(error: String, duration: Int) {
    }

    override fun onPreview(selection: Axle, position: Int): Boolean {
        return true
    }

    override fun onReceiverUpdate(item: FilterItem) {
    }

    open fun createAdapter(receiverMapEntries: List<FilterItem?>): ListAdapter {
        return ReceiverAdapter(receiverMapEntries)
    }

    /**
     * Prefers the activity's stepper layout as the parent, anchoring the bar to it when it is
     * visible. The return skips the fallback. With no activity or stepper, the bar goes into the
     * fragment's root if the view still exists.
     */
    fun showSnackbar(message: String) {
        activity?.let { activity ->
            val layoutId = R.id.stepper
            activity.findViewById<LinearLayout>(layoutId)?.run {
                when (visibility) {
                    View.VISIBLE -> Snackbar.make(this, message, 0).apply {
                        setAnchorView(this@run)
                    }.show()
                    else -> Snackbar.make(this, message, 0).show()
                }
                return
            }
        }
        binding?.run {
            Snackbar.make(root as FrameLayout, message, 0).show()
        }
    }
}
