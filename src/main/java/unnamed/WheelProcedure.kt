/*
 * Base of the presenters that read a vehicle's TPMS receivers (ECUs) over the diagnostic link for
 * one wizard step. It keeps the activity, the step's view (listener) and the receiver position
 * being worked on, launches the step's jobs on the activity's lifecycle scope, and offers the
 * request/answer exchange and the reads of receiver data that its subclasses chain: ECU
 * information, hardware number, pairing modes, axle thresholds, autoloc state, unit options and
 * DTCs. Each read sends one command line built by FilterPatterns and returns the decoded payload
 * of the first matching answer line; no answer within the timeout throws InvalidPositionException.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

abstract class WheelProcedure(
    @JvmField val activity: LearningActivity,
    listener: ProcedureListener?
) : LearningProcedure, DeviceHandler, GenericAutolocReader, StepPresenter {

    /**
     * The step's view, which gets the progress, errors and results of the reads.
     */
    open val progressListener: ProcedureListener? = listener

    /**
     * The view when it shows a read button, which a dialog may show again.
     */
    @JvmField
    val statusDialog: StatusDialog? = listener as? StatusDialog

    /**
     * Receiver position (1 to 3) the current read works on and reports progress for; 7 means
     * none.
     */
    @JvmField
    var progressId: Int = NO_POSITION

    /**
     * Axle whose value changes go to the view.
     */
    @JvmField
    var axleIndex: Int = 0

    @JvmField
    var job: Job? = null
    @JvmField
    var mainJob: Job? = null
    @JvmField
    var secondaryJob: Job? = null
    @JvmField
    var pendingJob: Job? = null
    @JvmField
    var timer: Timer? = null

    private val sendCheckManager = SendCheckManager()

    /**
     * Factor from a raw sensor pressure field to the app's pressure unit, worked out once from the
     * client of the vehicle being learned.
     */
    val pressureFactor: Lazy<Float> = lazy {
        val client = activity.vehicle?.settings ?: Client()
        Client.createUnitsConfig(client).factor.toFloat()
    }

    val pressureScale: Float
        get() = pressureFactor.value

    override val host: DeviceHandler
        get() = this

    override fun isGeneric(): Boolean = usesGenericEcu()

    /**
     * Restores the step's saved state when the view comes back.
     */
    override fun start() {
        restoreState(activity.bundles[STEP_BUNDLE])
    }

    /**
     * Stops the running reads and saves the step's results.
     */
    override fun pause() {
        stop()
        saveDtcState()
    }

    override fun finish() {
        stop()
        activity.finish()
    }

    override fun stopProcedure() {
        stop()
    }

    /**
     * Looks for the receivers at positions 1 to 3 that answer, then goes on with them.
     */
    override fun onReadRequested() {
        statusDialog?.setButtonVisible(false)
        showProgress()
        job = launchTask {
            try {
                runOnWheels(listOf(1, 2, 3), 0)
            } catch (e: InvalidPositionException) {
                withContext(Dispatchers.Main) { onError(e) }
            }
        }
    }

    fun launchTask(block: suspend CoroutineScope.() -> Unit): Job =
        activity.lifecycleScope.launch(Dispatchers.IO, block = block)

    /**
     * Launches a coroutine body given as a suspend lambda object, such as ConfigureContinuation
     * or DiagnosticsTask.
     */
    fun startJob(task: suspend CoroutineScope.() -> Unit): Job = launchTask(task)

    /**
     * Cancels the timer and every job of the step, so nothing runs while the user decides.
     */
    fun cancelTimers() {
        timer?.cancel()
        job?.cancel(null)
        mainJob?.cancel(null)
        secondaryJob?.cancel(null)
        pendingJob?.cancel(null)
    }

    fun showProgress() {
        progressListener?.setCompleted(false)
        progressListener?.onProgress(progressId, 0)
    }

    /**
     * Position 0 and positions past the three receivers have nothing to read: their progress is
     * shown as done.
     */
    fun handleIndex(index: Int) {
        progressListener?.onProgress(index, 100)
        progressListener?.setCompleted(true)
    }

    fun resetState() {
        cancelTimers()
        progressId = NO_POSITION
    }

    /**
     * Frequency field of the request lines, as set in the settings.
     */
    fun requestId(): String = UdsSessionController.readFrequencyPref()

    /**
     * Receiver positions read for position: the position itself.
     */
    fun positionsFor(position: Int): List<Int> = listOf(position)

    open fun restoreState(bundle: Bundle?) {
        if (bundle == null) return
        progressId = bundle.getInt(KEY_POSITION, progressId)
    }

    open fun saveDtcState() {
        activity.bundles[STEP_BUNDLE].putInt(KEY_POSITION, progressId)
    }

    /**
     * Reads the receiver again from the start: cancels what runs, then reads its information and
     * autoloc state on the receiver's own position.
     */
    open fun restart(item: FilterItem) {
        stop()
        progressId = item.position
        showProgress()
        mainJob = launchTask {
            try {
                readEcuInfoAndFilter(item.identifier, item, 45)
                withContext(Dispatchers.Main) { progressListener?.setCompleted(true) }
            } catch (e: InvalidPositionException) {
                withContext(Dispatchers.Main) { onError(e) }
            }
        }
    }

    open fun prepare(position: Int) {
        cancelTimers()
        progressId = position
    }

    /**
     * A null item means nothing was found and the step is done; any other goes through the
     * validation dispatch against the vehicle being learned.
     */
    open fun filterAndDispatch(item: FilterItem?) {
        if (item == null) {
            progressListener?.setCompleted(true)
            return
        }
        processWheel(item)
    }

    /**
     * One receiver found goes on at once; several are offered to the user under messageId, and
     * none is reported for the current position.
     */
    open suspend fun processWheels(items: List<FilterItem>, messageId: Int) {
        withContext(Dispatchers.Main) {
            when (items.size) {
                0 -> progressListener?.onNoReceiver(progressId)
                1 -> filterAndDispatch(items[0])
                else -> progressListener?.showReceiverChooser(messageId, items)
            }
        }
    }

    open suspend fun readEcuInfoAndFilter(hardNumber: String, item: FilterItem, progressInterval: Int) {
        val ecuInfo = readEcuInfo(hardNumber)
        val vehicle = activity.vehicle ?: return
        IdConstants.decode(item, vehicle, ecuInfo.text, emptyArray())
        progressListener?.onProgress(progressId, progressInterval)
    }

    /**
     * Hands the results of a finished read to the view on the main thread, and goes on to the
     * step that shows them.
     */
    open suspend fun configureTpms(level: Any?) {
        withContext(Dispatchers.Main) {
            progressListener?.onProgress(progressId, 100)
            progressListener?.setCompleted(true)
            activity.goNext()
        }
    }

    open fun onError(throwable: Throwable) {
        progressListener?.showError(throwable.message ?: throwable.toString(), 0)
        progressListener?.close()
    }

    /**
     * Sends command and waits for its first answer line, sending again every retryDelay ms until
     * timeout ms have passed. hardNumber is the receiver the command is for, named in the error.
     */
    suspend fun sendWithRetry(hardNumber: String, command: Command, timeout: Long, retryDelay: Long): DiagResponse =
        sendAndAwait(sendCheckManager, hardNumber, command, timeout, retryDelay)

    /** Sends the request of type (tail after its identifier) to the receiver and gives its answer. */
    private suspend fun exchange(hardNumber: String, type: CommandType, tail: String = ""): DiagResponse =
        sendWithRetry(hardNumber, FilterPatterns.INSTANCE.createRule(type, hardNumber, requestId(), tail), 8000L, 1100L)

    /** The data of the receiver's answer to the request of type. */
    protected suspend fun read(hardNumber: String, type: CommandType, tail: String = ""): String =
        payloadOf(type, exchange(hardNumber, type, tail).text)

    suspend fun readEcuInfo(hardNumber: String): DiagResponse = exchange(hardNumber, CommandType.READ_ECU_INFORMATION)

    /**
     * The software record of the receiver's hardware, from its hardware number.
     */
    suspend fun readHardNumber(hardNumber: String): SoftwareInfo =
        SoftwareLookup.lookup(read(hardNumber, CommandType.READ_HARDWARE_NUMBER).take(8))

    /**
     * The software record of the sensor-module type fitted on the receiver.
     */
    suspend fun readSensorType(hardNumber: String): SoftwareInfo =
        SoftwareLookup.lookup(read(hardNumber, CommandType.READ_SOFTWARE_NUMBER).take(8))

    suspend fun readEcuPairingMode(hardNumber: String, position: Int): String =
        read(hardNumber, CommandType.valueOf("READ_RCU_${position}_PAIRING_MODE"))

    suspend fun readRptPairingMode(hardNumber: String, position: Int): String =
        read(hardNumber, CommandType.valueOf("READ_RPT_${position}_PAIRING_MODE"))

    /**
     * Reference pressure and the two alert levels of axle, as the axle threshold write sends them.
     */
    suspend fun readAxleConfig(hardNumber: String, axle: Axle): String =
        read(hardNumber, CommandType.valueOf("READ_AXLE_${axle.address()}_PRESSURE_THRESHOLD"))

    suspend fun readAutolocEnabled(hardNumber: String): Boolean =
        read(hardNumber, CommandType.READ_LF_AUTOLOC_ENABLE).take(2) == "01"

    suspend fun readAutolocStatus(hardNumber: String): CalibrationStatus =
        CalibrationStatus.fromCode(read(hardNumber, CommandType.READ_AUTOLOC_STATUS).take(2).toInt(16))

    suspend fun readAutolocCalibrationStatus(hardNumber: String): CalibrationStatus =
        CalibrationStatus.fromCode(read(hardNumber, CommandType.READ_AUTOLOC_CALIBRATION_STATUS).take(2).toInt(16))

    /**
     * The high pressure warning byte of the receiver.
     */
    suspend fun readValue(hardNumber: String): String = read(hardNumber, CommandType.READ_HIGH_PRESSURE_THRESHOLD)

    suspend fun requestUnitOptions(hardNumber: String): DiagResponse = exchange(hardNumber, CommandType.READ_UNIT_OPTIONS)

    /**
     * Opens the extended session and the security access of a generic ECU with the key family in
     * settings.
     */
    suspend fun executeWithSettings(hardNumber: String, settings: CalibrationSettings) {
        executeDirect(hardNumber)
        val seed = read(hardNumber, CommandType.SECURITY_ACCESS_REQUEST_SEED)
        read(hardNumber, CommandType.SECURITY_ACCESS_SEND_KEY, settings.computeKey(seed.take(8)))
    }

    suspend fun executeDirect(hardNumber: String) {
        read(hardNumber, CommandType.EXTENDED_SESSION)
    }

    suspend fun readTireConfig(hardNumber: String): DiagResponse = readEcuInfo(hardNumber)

    /**
     * Number of DTCs whose status matches statusMask.
     */
    suspend fun readDtcStatus(hardNumber: String, statusMask: String): Int =
        read(hardNumber, CommandType.READ_DTC_NUMBER, statusMask).take(6).drop(2).toIntOrNull(16) ?: 0

    suspend fun fetchBlockSize(hardNumber: String, statusMask: String): Int = readDtcStatus(hardNumber, statusMask)

    /**
     * The DTCs stored in the receiver: three bytes of code and one of status each. Each comes with
     * its code as read and no name yet; DtcResultBuilder names it once its extended data is read.
     */
    suspend fun readBlockList(hardNumber: String): List<Dtc> {
        val data = read(hardNumber, CommandType.READ_DTC_BY_STATUS_MASK, "29").drop(2)
        return data.chunked(8).filter { it.length == 8 && it != "00000000" }.map { Dtc(it.take(6), DtcInfo(it.take(6), "")) }
    }

    suspend fun readDtcExtendedData(hardNumber: String, code: String): DiagResponse =
        exchange(hardNumber, CommandType.READ_DTC_EXTENDED_DATA_BY_DTC_NUMBER, code + "FF")

    companion object {
        const val NO_POSITION = 7

        /**
         * Index of the wizard step bundle that holds the receiver reading state.
         */
        const val STEP_BUNDLE = 1

        const val KEY_POSITION = "ECUPosition"

        /**
         * The data of an answer line after its header, open tag and identifier, counted as the
         * configuration reads of TpmsConfigPresenter count them.
         */
        @JvmStatic
        fun payloadOf(type: CommandType, line: String): String =
            StringSearch.firstChars(line, FilterPatterns.getOpenTag(type.openTagKind).length + type.identifier.length + 26)

        @JvmStatic
        suspend fun fetchBlockSize(procedure: WheelProcedure, hardNumber: String?, statusMask: String?): Int =
            procedure.fetchBlockSize(hardNumber ?: "", statusMask ?: "29")
    }
}

/**
 * Sends command through sendCheckManager and waits for its first answer line, sending again every
 * retryDelay ms until timeout ms have passed; no answer throws InvalidPositionException naming the
 * receiver.
 */
suspend fun sendAndAwait(sendCheckManager: SendCheckManager, receiver: String, command: Command, timeout: Long, retryDelay: Long): DiagResponse {
    @Suppress("UNCHECKED_CAST")
    val check = command.onCheckAnswer as? Function1<String, Any?>
    val predicate: ((String) -> Boolean)? = check?.let { { line: String -> it.invoke(line) == true } }
    sendCheckManager.cancelJobs()
    val answer = try {
        withTimeoutOrNull(timeout) {
            coroutineScope {
                val reply = async(start = CoroutineStart.UNDISPATCHED) {
                    SendCheckManager.buildMatcherFilter(LogHelper.responses, command.answerRegex, predicate).first()
                }
                sendCheckManager.scheduleSend(command.request, retryDelay)
                reply.await()
            }
        }
    } finally {
        sendCheckManager.cancelJobs()
    }
    return DiagResponse(answer ?: throw InvalidPositionException("No answer from receiver $receiver"), command.commandId)
}
