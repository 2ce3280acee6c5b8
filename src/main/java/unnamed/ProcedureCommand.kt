/*
 * Writes a procedure's settings to the vehicle's sensor module: each wheel identifier and each
 * axle's pressure thresholds becomes one command, sent through sendAndWait one at a time, with
 * host progress reported after each. Subclasses choose the wheels through getWheelIndexes and
 * supply the abstract sends. stop ends a run by resetting the host, cancelling writeJob,
 * timeoutJob and timer, and launching a StopTask when a vehicle is known.
 */
package unnamed

import com.evtato.technologies.tpmsdiag.procedures.LearningActivity
import java.util.Objects
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

abstract class ProcedureCommand(activity: LearningActivity, host: ProgressListener) : ConfigSaveTask(activity, host) {

    /**
     * Cancelled by stop, which then stores the StopTask it launches in this same field.
     */
    @JvmField
    var writeJob: Job? = null
    @JvmField
    var timeoutJob: Job? = null
    @JvmField
    var timer: Timer? = null

    /**
     * The screen that shows this command's progress: the listener given at construction, under
     * each name the write code uses.
     */
    val host: ProgressListener?
        get() = callbacks
    val listener: ProgressListener?
        get() = callbacks
    val progress: ProgressListener?
        get() = callbacks
    val view: WriteConfigurationView
        get() = callbacks as WriteConfigurationView

    /**
     * One flag per receiver slot, set once that receiver's configuration has been written.
     */
    val writtenReceivers: BooleanArray
        get() = ecuSentFlags

    /**
     * Slot of the receiver at the given position: positions 0 to 3 are their own slot, and any
     * other position gives 7, the no-receiver value.
     */
    fun receiverIndex(position: Int?): Int = if (position != null && position in 0..3) position else 7

    /**
     * The cancels come before the launch, so the StopTask stored in writeJob is not the job
     * cancelled here. With no vehicle in AppState nothing is launched, and writeJob keeps the
     * cancelled job.
     */
    fun stop(state: Int) {
        host?.setBusy(false)
        host?.setProgress(state, 0)
        this.isRunning = false
        this.activeStep = state
        onStopped()
        this.activeStep = state
        writeJob?.cancel(null)
        timeoutJob?.cancel(null)
        timer?.cancel()
        val vehicle = AppState.vehicle
        if (vehicle != null) {
            writeJob = launchJob(StopTask(vehicle, state, this, null))
        }
    }

    @Throws(ProcedureException::class)
    abstract suspend fun writeWheels(action: String?, deviceConfig: TpmsVehicle?, wheelPosition: Int, wheelNumber: Int)
    abstract suspend fun sendCommand(action: String, step: ProcedureStep)
    abstract fun getWheelIndexes(): ArrayList<Int>

    suspend fun writeWheelIdentifiers(action: String, deviceConfig: TpmsVehicle, wheelPosition: Int, wheelNumber: Int) {
        // Progress is raised before each report, so with wheelNumber 3 the first wheel reports 4.
        // Each send is awaited before the next wheel starts.
        var written = wheelNumber

        for (index in getWheelIndexes()) {
            for (axle in deviceConfig.getReceiver(index).axles) {
                for (wheel in axle.wheels) {
                    Objects.toString(wheel)

                    // A wheel without a sensor writes eight zeros. The name built from the wheel's
                    // location must match a CommandType constant.
                    val identifier = wheel.sensor?.id ?: "00000000"
                    val commandType = CommandType.valueOf("WRITE_WHEEL_${wheel.location}_IDENTIFIER")

                    val paddedIdentifier = HexUtils.padStart(8, identifier, "0", true)
                    val commandState = CommandFactory.create(commandType, action, UdsSessionController.readFrequencyPref(), paddedIdentifier)

                    sendAndWait(action, commandState, 8000L, 1100L)
                    host?.setProgress(wheelPosition, ++written)
                }
            }
        }
    }

    /**
     * Writes the pressure thresholds of every axle.
     *
     * @param action The action string passed with every command
     * @param axles The axles whose thresholds are written
     * @param progressId The step reported to the host
     * @param progressOffset Added to the number of written axles when reporting progress
     */
    open suspend fun writeAxlePressureThresholds(
        action: String,
        axles: ArrayList<Axle>,
        progressId: Int,
        progressOffset: Int
    ) {
        axles.forEachIndexed { index, axle ->
            val firstWheel = axle.wheels.first()
            val lastWheel = axle.wheels.last()

            // Construct the identifier for this axle's command
            val positionIdentifier = lastWheel.location.substring(0, 1) + "0"
            val commandIdentifier = "WRITE_AXLE_${positionIdentifier}_PRESSURE_THRESHOLD"
            val commandType = CommandType.valueOf(commandIdentifier)

            // Helper to convert value to hex segments of specific length
            fun toHex(value: Int, length: Int): String {
                return HexUtils.toHex(value, length)
            }

            // Thresholds are encoded as (value * 100 - 20) / 5
            val v1 = toHex(lastWheel.pressure, 2)

            val lowBar = lastWheel.lowThreshold
            // For 2.0 this gives (200 - 20) / 5 = 36 before hex encoding, and toInt drops any
            // fraction.
            val lowVal = ((lowBar * 100.0F - 20.0F) / 5.0F).toInt()
            val v2 = toHex(lowVal, 1)

            val highBar = lastWheel.highThreshold
            val highVal = ((highBar * 100.0F - 20.0F) / 5.0F).toInt()
            val v3 = toHex(highVal, 1)

            val payload = v1 + v2 + v3

            // Construct the command message
            val commandState = CommandFactory.create(
                commandType,
                action,
                UdsSessionController.readFrequencyPref(),
                payload
            )

            sendAndWait(action, commandState, 8000L, 1100L)

            // Progress is the offset plus the one-based axle index, so an offset of 4 on the third
            // axle reports 7.
            host?.setProgress(progressId, index + 1 + progressOffset)
        }
    }

    /**
     * The pressure thresholds of the given axles, under the name the write routine uses.
     */
    suspend fun writeWheelPositions(action: String, axles: List<Axle>, progressId: Int, progressOffset: Int) {
        writeAxlePressureThresholds(action, ArrayList(axles), progressId, progressOffset)
    }

    /**
     * Started once a receiver has saved its configuration: the receiver restarts to apply it, so
     * its slot counts as written only after RESTART_DELAY_MS. The screen is then told on the main
     * thread, the way StopTask tells it of a stop.
     */
    suspend fun startTimeout(receiverIndex: Int) {
        delay(RESTART_DELAY_MS)
        withContext(Dispatchers.Main) {
            currentReceiver = receiverIndex
            confDone = true
            commitReceiver()
            host?.onReceiverSent(receiverIndex)
            host?.setBusy(false)
        }
    }

    companion object {
        /**
         * How long a receiver takes to restart after saving its configuration; a chosen value, as
         * the receiver sends no answer when it is back.
         */
        const val RESTART_DELAY_MS = 3000L
    }
}
