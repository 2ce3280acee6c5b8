/*
 * The wizard's write step: draws the vehicle with a label on each receiver that can be written,
 * and shows the progress and outcome of the configuration write that its command (configurator)
 * runs. A tap on a writable receiver's label starts the write to that receiver. The command
 * reports from background threads, so every update is posted to the UI thread and dropped once
 * the view is gone. Next is enabled once the forced-priority receiver is written. Save
 * configuration saves the vehicle as XML to a file the user picks, under a name typed or dated.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity
import com.evtato.technologies.vehicleui.views.VehicleView
import com.google.android.material.snackbar.Snackbar

open class WriteReceiverFragment : BaseFragment(), WriteConfigurationView, ReceiverListener, FragmentHost {
    @JvmField
    var configurator: ConfigSaveTask? = null

    /**
     * root (primary), progress bar (secondary), progress text (tertiary) and the drawn vehicle
     * (quaternary).
     */
    @JvmField
    var views: MultiViewHolder? = null

    private var root: FrameLayout? = null
    private var vehicleView: VehicleView? = null
    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null

    override var selectedReceiver: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_write_configuration, container, false)
        val vehicle = view.findRequiredView<VehicleView>(R.id.vv_write_vehicle)
        val bar = view.findRequiredView<ProgressBar>(R.id.pb_write_progress)
        val text = view.findRequiredView<TextView>(R.id.tv_write_progress)
        val layout = view as FrameLayout
        root = layout
        vehicleView = vehicle
        progressBar = bar
        progressText = text
        views = MultiViewHolder(layout, bar, text, vehicle, 0)
        // Saving offers to name the file first (0) or to take the dated name (1).
        view.findRequiredView<View>(R.id.btn_save_configuration).setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.write_save_configuration)
                .setItems(R.array.write_save_configuration_choices, DialogClickListener(2, this))
                .show()
        }
        setInteractive(false)
        return layout
    }

    /** The command draws the vehicle and restores the written flags once the screen is started. */
    override fun onStart() {
        super.onStart()
        configurator?.start()
    }

    /** The command stops its runs and keeps the written flags in the step's bundle. */
    override fun onDestroy() {
        super.onDestroy()
        configurator?.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views = null
        root = null
        vehicleView = null
        progressBar = null
        progressText = null
    }

    /**
     * Whether the receivers of the drawn vehicle react to taps.
     */
    fun setInteractive(interactive: Boolean) {
        vehicleView?.isEnabled = interactive
        vehicleView?.isClickable = interactive
    }

    /**
     * Shows label under the receiver at position, or clears it with null.
     */
    fun showReceiverStatus(label: String?, position: Int) {
        vehicleView?.getReceiverView(position)?.setSecondReceiverText(label)
    }

    override fun attach(presenter: ProcedureCommand) {
        configurator = presenter
    }

    override fun getPresenter(): Any? = configurator

    /**
     * A tap on a receiver's label writes the configuration to that receiver; only writable
     * receivers keep this fragment as their listener. A tap is ignored while a write runs, and
     * before the command and the vehicle are known.
     */
    override fun notifyAxleChanged(axle: Axle, receiver: ReceiverInfo, frameLockState: Boolean) {
        val command = configurator as? ProcedureCommand ?: return
        val vehicle = command.activity.vehicle ?: return
        if (command.isRunning) return
        val position = receiver.receiverId
        selectedReceiver = position
        // A failure reports the current receiver as failed, and the receiver counts as written
        // only once the write has confirmed it.
        command.currentReceiver = position
        command.confDone = false
        command.prepare()
        setBusy(true)
        command.writeJob = command.launchJob { runProcedureRoutine(vehicle, position, command) }
    }

    override fun register(command: ProcedureCommand) {
        configurator = command
    }

    override fun onVehicleReady(vehicle: TpmsVehicle?) {
        vehicle ?: return
        onUiThread { ActionDispatcher(4, this).invoke(vehicleView ?: return@onUiThread, vehicle) }
    }

    override fun onVehicleSelected(vehicle: TpmsVehicle?) {
        onUiThread {
            (activity as? LearningActivity)?.let {
                it.showNextButton()
                it.setNextEnabled(true)
            }
        }
    }

    override fun onSelectionCleared() {
        onUiThread { (activity as? LearningActivity)?.setNextEnabled(false) }
    }

    override fun onReceiverSent(receiver: Int) {
        onUiThread { showReceiverStatus(getString(R.string.write_receiver_written), receiver) }
    }

    override fun onReceiverFailed(receiver: Int) {
        onUiThread { showReceiverStatus(getString(R.string.write_receiver_failed), receiver) }
    }

    override fun onProgress(receiver: Int, progress: Int) {
        onUiThread {
            progressBar?.visibility = View.VISIBLE
            progressBar?.progress = progress
            progressText?.visibility = View.VISIBLE
            progressText?.text = getString(R.string.write_progress_percent, progress)
        }
    }

    override fun setBusy(busy: Boolean) {
        onUiThread {
            progressBar?.visibility = if (busy) View.VISIBLE else View.GONE
            progressText?.visibility = if (busy) View.VISIBLE else View.GONE
            setInteractive(!busy)
        }
    }

    override fun showMessage(messageRes: Int) {
        onUiThread { Snackbar.make(root ?: return@onUiThread, messageRes, Snackbar.LENGTH_LONG).show() }
    }

    override fun hideProgress() {
        setBusy(false)
    }

    private fun onUiThread(block: () -> Unit) {
        activity?.runOnUiThread {
            if (view != null) block()
        }
    }
}
