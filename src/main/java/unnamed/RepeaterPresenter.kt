/*
 * Presenter of the receiver and repeater steps: draws the activity's vehicle on the screen, stores
 * the repeater identifiers the user enters, and keeps Next enabled only while every receiver (on
 * the receiver step) or every repeater in use (on the repeater step) has one. On the receiver
 * step it pings the receiver the user taps: the ECU scan routine
 * (runScanRoutine) opens the extended session on the receiver that carries the ping, reports its
 * progress on the receiver's banner and hands the answer to scanTpms, which stores the identifier
 * of the receiver that answered. Every exchange sends one command line and waits for the first
 * matching answer line, sending again after retryDelay until timeout.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity
import com.google.android.material.snackbar.Snackbar
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RepeaterPresenter(
    @JvmField val activity: LearningActivity,
    @JvmField val view: BaseVehicleFragment
) : VehiclePresenter {

    override val learningActivity: LearningActivity
        get() = activity

    override val currentFragment: ReceiverFragment?
        get() = view as? ReceiverFragment

    override val fragment: BaseVehicleFragment?
        get() = view

    override var scan: Job? = null

    override var config: Job? = null

    override var read: Job? = null

    /**
     * The scan job, under the scan routine's name.
     */
    override var scanJob: Job?
        get() = scan
        set(value) {
            scan = value
        }

    override var timer: Timer? = null

    override val receiverStates: MutableMap<Int, FilterItem?> = HashMap()

    private val sendCheckManager = SendCheckManager()

    override fun start() {
        val vehicle = activity.vehicle ?: return
        view.bindLayout(vehicle)
        showIdentifiers(vehicle)
        refreshNext()
    }

    /**
     * On the receiver step the banner of each receiver already identified shows its identifier,
     * and a tap on it pings the receiver again.
     */
    private fun showIdentifiers(vehicle: TpmsVehicle) {
        if (view !is ReceiverFragment) return
        for (i in 0 until vehicle.receivers.size()) {
            val receiver = vehicle.receivers.valueAt(i)
            if (receiver.isConnected()) view.getReceiverView(receiver.position)?.setupBannerView(null)
        }
    }

    override fun onResume() {
        refreshNext()
    }

    override fun forwardOnStop() {
        stop()
    }

    /**
     * Stores a repeater identifier on the receiver at position and redraws the vehicle.
     */
    fun setRepeaterIdentifier(position: Int, identifier: String) {
        val vehicle = activity.vehicle ?: return
        if (!vehicle.isReceiverActive(position) && vehicle.receivers.get(position) == null) return
        val receiver = vehicle.getReceiver(position)
        receiver.repeaterIdentifier = identifier.trim().uppercase()
        receiver.bannerAxles = listOf(receiver.createBanner())
        view.bindLayout(vehicle)
        refreshNext()
    }

    /**
     * Next follows the rule applyStep sets for the step: every enabled receiver identified on the
     * receiver step, every repeater in use identified on the repeater step.
     */
    private fun refreshNext() {
        val vehicle = activity.vehicle
        activity.setNextEnabled(
            vehicle != null && if (view is ReceiverFragment) vehicle.isConfigured() else vehicle.areRepeatersConfigured()
        )
    }

    override fun launch(block: suspend CoroutineScope.() -> Unit): Job = activity.lifecycleScope.launch(block = block)

    override fun launchJob(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    override fun stop() {
        timer?.cancel()
        timer = null
        scan?.cancel()
        config?.cancel()
        read?.cancel()
        sendCheckManager.cancelJobs()
    }

    /**
     * Stops the pings and draws the receivers again as they are stored.
     */
    override fun close() {
        stop()
        val vehicle = activity.vehicle ?: return
        view.bindLayout(vehicle)
    }

    /**
     * Drops the progress timer of an earlier ping, so only the new ping reports.
     */
    override fun prepare() {
        timer?.cancel()
        timer = null
    }

    /**
     * Opens the extended diagnostic session on canId, which the scan routine needs.
     */
    override suspend fun readRoutineState(canId: String) {
        val command = FilterPatterns.createFilter(CommandType.EXTENDED_SESSION, canId, UdsSessionController.readFrequencyPref())
        sendWithRetry(canId, command, 8000L, 1100L)
    }

    /**
     * Sends command to canId and returns the first matching answer as a DiagResponse; no answer
     * within timeout throws InvalidPositionException.
     */
    override suspend fun sendWithRetry(canId: String, command: Command, timeout: Long, retryDelay: Long): Any? =
        sendAndAwait(sendCheckManager, canId, command, timeout, retryDelay)

    /**
     * Takes the answer of a ping: detectStatus is the identifier of the receiver that answered, or
     * null (or a marker id) when none did; padWheel then holds the status byte of the answer,
     * which is not shown. The found receiver is stored at receiverIndex of vehicle and its banner
     * shows its identifier; with none, the banner offers the ping again. Either way the vehicle
     * can be tapped again, and Next follows whether the vehicle is now configured.
     */
    override suspend fun scanTpms(detectStatus: String?, vehicle: TpmsVehicle, receiverIndex: Int, padWheel: StringHolder) {
        withContext(Dispatchers.Main) {
            timer?.cancel()
            view.setVehicleInteractive(true)
            val identifier = detectStatus?.uppercase()?.takeUnless { it in NO_RECEIVER_IDS }
            if (identifier == null) {
                receiverStates[receiverIndex] = null
                view.onReceiverChanged(receiverIndex)
                view.view?.let { Snackbar.make(it, R.string.snackbar_msg_no_receiver, Snackbar.LENGTH_LONG).show() }
                refreshNext()
                return@withContext
            }
            val receiver = vehicle.getReceiver(receiverIndex)
            receiver.identifier = identifier
            receiver.bannerAxles = listOf(receiver.createBanner())
            receiverStates[receiverIndex] = receiver
            view.bindLayout(vehicle)
            showIdentifiers(vehicle)
            view.postReceiverUpdate(receiverIndex, 100)
            refreshNext()
        }
    }

    companion object {
        /**
         * Identifiers an answer carries when no receiver was found.
         */
        private val NO_RECEIVER_IDS = setOf("00000000", "FFFFFFFF")
    }
}
