/*
 * Reads wheel sensor data and autoloc status over a diagnostic connection and stores the results
 * on the session's wheels. readWheel builds one request frame per sensor at each position, sends
 * it, and decodes fixed offsets of the reply into sensor fields. readAutoloc reads the enabled
 * flag, config and calibration status and maps them to an AutolocOutcome. processWheel sends wheel
 * data either to the listener or to a validation dispatcher. The job and timer started by the
 * diagnostics methods are shared with stop(), which cancels them all and must run before a new
 * diagnostics job starts.
 */
package unnamed

import android.content.Context
import android.preference.PreferenceManager
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class AutolocReader(
    activity: LearningActivity,
    listener: ProcedureListener?,
    val vehicleTypes: Array<String>,
    state: CalibrationSettings,
    whitelist: List<SensorType>,
    blacklist: List<SensorType>
) : WheelProcedure(activity, listener), LearningProcedure {

    val timers: DelegatingHolder = DelegatingHolder(activity.delegate())
    val state = state
    @JvmField
    val listener = listener
    /**
     * Only sensor-type codes are kept, so processWheel checks membership by code string; the
     * whitelist is consulted only for a generic ECU and the blacklist only otherwise.
     */
    val whitelist: ArrayList<String> = ArrayList(whitelist.map { it.code() })
    val blacklist: ArrayList<String> = ArrayList(blacklist.map { it.code() })
    /**
     * An unset ECU-type preference falls back to "GENERIC", so a device with no saved choice
     * counts as generic; the value is read once at construction and later preference changes do
     * not reach this instance.
     */
    val isGenericEcu: Boolean =
        activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE)
            .getString(activity.getString(R.string.pref_key_ecu_type), "GENERIC") == "GENERIC"

    companion object {
        const val  INITIAL_STATE = 0
    }

    init {
        listener!!.register(this)
        listener.register(this)
        this.progressListener?.attach(this)
    }

    /**
     * Each early return leaves config, calibration and outcome as they were and sets only enabled
     * to false.
     */
    open suspend fun readAutoloc(wheel: WheelData, command: String) {
        val vehicleType = activity.vehicle?.vehicleType?.name
            ?: throw ProcedureException("r92", Throwable("Read autoloc: the vehicle is null"))
        if (vehicleType !in vehicleTypes) {
            wheel.autoloc.enabled = false
            return
        }
        val sensorType = readSensorType(command)
        if (!SoftwareLookup.autolocTypes.contains(sensorType)) {
            wheel.autoloc.enabled = false
            return
        }
        // For a generic ECU whose wheel has the reference sensor type, a version below 26 reads
        // only the enabled flag. A version that is not a decimal number counts as 0; for example
        // "25" gives 25 < 26, so only that one flag is read.
        if (isGenericEcu && wheel.software.code() == SoftwareLookup.rcu().code()) {
            val version = wheel.software.revision().toIntOrNull(10)
            if ((version ?: 0) < 26) {
                wheel.autoloc.enabled = readAutolocEnabled(command)
                return
            }
        }
        val currentType = activity.vehicle?.vehicleType?.name
            ?: throw ProcedureException("r92", Throwable("Read autoloc: the vehicle is null"))
        wheel.autoloc.enabled = if (currentType in vehicleTypes) readAutolocEnabled(command) else false
        wheel.autoloc.status = readAutolocStatus(command)
        wheel.autoloc.calibration = readAutolocCalibrationStatus(command)

        val autoloc = wheel.autoloc
        val enabled = autoloc.enabled
        // Disabled with DISABLED calibration gives OUTPUT_PRODUCTION; disabled otherwise gives
        // USER_DISABLED_AUTOLOC; enabled maps COMPLETED to CALIBRATION_COMPLETED, DISABLED or
        // IN_PROGRESS to NOT_YET_START_CALIBRATION, and any other status to CALIBRATION_FAILED.
        val outcome = if (!enabled && autoloc.calibration == CalibrationStatus.DISABLED) {
            AutolocOutcome.OUTPUT_PRODUCTION
        } else if (!enabled) {
            AutolocOutcome.USER_DISABLED_AUTOLOC
        } else {
            val calibration = autoloc.calibration
            if (calibration == CalibrationStatus.COMPLETED) {
                AutolocOutcome.CALIBRATION_COMPLETED
            } else if (calibration == CalibrationStatus.DISABLED || calibration == CalibrationStatus.IN_PROGRESS) {
                AutolocOutcome.NOT_YET_START_CALIBRATION
            } else {
                AutolocOutcome.CALIBRATION_FAILED
            }
        }
        autoloc.outcome = outcome

        val current = wheel.autoloc.outcome
        // the first three outcome constants leave the flag unset
        wheel.autoloc.highlighted = current == null || current.ordinal > 2
        // This runs after the outcome is fixed, so OUTPUT_PRODUCTION still records the flag as
        // read, yet enabled ends up true.
        if (wheel.autoloc.outcome == AutolocOutcome.OUTPUT_PRODUCTION) {
            wheel.autoloc.enabled = true
        }
    }

    /**
     * Progress goes up by one per sensor across all positions from positionsFor; for example
     * startProgress 10 with three sensors ends at 13. The code in every frame comes from the
     * current position, not from the position being looped over.
     */
    open suspend fun readWheel(startProgress: Int) {
        var progress = startProgress
        val session = activity.vehicle
            ?: throw ProcedureException("r92", Throwable("Something wrong during readWheel Process"))
        val code = session.getReceiver(progressId).address
        for (index in positionsFor(progressId)) {
            val groups = session.getReceiver(index).axles
            for (group in groups) {
                for (sensor in group.wheels) {
                    val prefix = requestId()
                    // A reply must echo the position code, "04" and the sensor's address, then
                    // carry 14 to 18 more characters.
                    val pattern = "r:" + prefix + "-00..-..-[67]." + code + "04" + sensor.location + ".{14,18}"
                    val payload = "47" + code + "04" + sensor.location + "FFFFFFFF0000"
                    val head = WheelProtocol.header(prefix)
                    val tail = WheelProtocol.trailer(payload)
                    val frame = Command(65553, "$head$payload$tail", pattern, null)
                    val response = sendWithRetry(code, frame, 8000L, 1100L)

                    val data = response.text
                    val scale = pressureScale
                    if (sensor.sensor == null) {
                        sensor.sensor = TireInfo(scale)
                    }
                    // The offsets are fixed, so a payload shorter than 38 characters throws
                    // StringIndexOutOfBoundsException, and non-hex characters throw
                    // NumberFormatException.
                    sensor.sensor?.sensorId = data.substring(26, 34)
                    sensor.sensor?.flags = data.substring(34, 36).toInt(16)
                    // A single hex digit n becomes (n*5+20)/100, so levels run from 0.2 for "0" to
                    // 0.95 for "F"; for example "4" gives (20+20)/100 = 0.4.
                    sensor.lowThreshold = (data.substring(36, 37).toInt(16) * 5 + 20) / 100.0f
                    sensor.highThreshold = (data.substring(37, 38).toInt(16) * 5 + 20) / 100.0f

                    progressListener?.onProgress(progressId, ++progress)
                }
            }
        }
    }

    /**
     * Reports progress 0, then passes the wait result, the unit count and the wheels' sensor IDs
     * in wheel order to buildResult; with no session it returns ma0.h instead.
     */
    open suspend fun scanSensors(): Any? {
        progressListener?.onProgress(progressId, 0)
        val response = timers.awaitResponse(4000L, ReaderCallback(13, this))
        val session = activity.vehicle
        if (session != null) {
            val count = session.receivers.size()
            val wheels = session.getReceiver(progressId).axles.flatMap { it.wheels }
            val ids = ArrayList<String>(wheels.size)
            for (index in 0 until wheels.size) {
                ids.add(wheels[index].sensor?.sensorId ?: "")
            }
            return DelegatingHolder.buildResult(response, count, ids, session.vehicleType)
        }
        return Unit
    }

    /**
     * A null argument is ignored. Wheel data whose sensor code is in the list for the current ECU
     * kind goes straight to the listener; everything else reaches the dispatcher, and only while a
     * session exists.
     */
    override fun processWheel(ecuData: WheelData?) {
        if (ecuData == null) return
        val session = activity.vehicle
        val listener = listener
        val onEcuDataValidationResult = ActionDispatcher(2, this)
        val generic = isGenericEcu
        if (generic) {
            val code = ecuData.software.code()
            val ecuDataValidationResult = whitelist.contains(code)
            if (ecuDataValidationResult) {
                listener?.handleWheel(ecuData)
                return
            }
        }

        if (!generic) {
            val code = ecuData.software.code()
            val ecuDataValidationResult = blacklist.contains(code)
            if (ecuDataValidationResult) {
                listener?.handleWheel(ecuData)
                return
            }
        }
        session?.let { onEcuDataValidationResult.invoke(ecuData, it) }
    }


    override suspend fun runOnWheels(
        ecuTypes: List<Int>,
        index: Int
    ): Any? {
        return withContext(Dispatchers.IO, WheelListTask(ecuTypes, this, index))
    }

    /**
     * Cancels both jobs and the timer; startDiagnostics calls this first, so the job it starts
     * replaces any that was running.
     */
    final override fun stop() {
        mainJob?.cancel(null)
        secondaryJob?.cancel(null)
        timer?.cancel()
    }

    suspend fun executeCommand(
        ecuType: String
    ) {
        // The generic path also passes the calibration settings given at construction.
        if (isGenericEcu) {
            executeWithSettings(ecuType, state)
        } else {
            executeDirect(ecuType)
        }
    }

    suspend fun readHighWarning(ecuType: String) {
        val value = readValue(ecuType)
        val session = activity.vehicle ?: throw ProcedureException("r92", Throwable("ReadHighWarning : error the vehicle is null"))
        // A reply shorter than two characters falls back to the upper bound of the unit options'
        // pressure range. Otherwise the first hex byte n gives n*0.05+0.95; for example "14" is
        // 20, giving 1.95.
        session.referencePressure = if (value.length < 2) {
            session.referencePressure
        } else {
            value.substring(0, 2).toInt(16) * 0.05f + 0.95f
        }
    }

    open suspend fun readUnitOptionsFor(
        value: String,
        ecuData: WheelData,
        i: Int
    ) {
        val response = requestUnitOptions(value)
        // progress continues from 92 whatever is passed in
        progressListener?.onProgress(progressId, 92 + 5)
        val session = activity.vehicle
            ?: throw ProcedureException("r92", Throwable("Something wrong during read unit options Process"))
        // The raw reply payload is applied to both the wheel and the session, together with the
        // supported vehicle types.
        WheelProtocol.applyUnitOptions(ecuData, session, response.text, vehicleTypes)
    }

    final override fun usesGenericEcu(): Boolean {
        return isGenericEcu
    }

    /**
     * Progress jumps to 45 before the new diagnostics job is stored in mainJob.
     */
    open fun startDiagnostics(
        ecuData: WheelData
    ) {
        this.stop()
        val h = ecuData.sensorId
        progressListener?.onProgress(progressId, 45)
        mainJob = startJob(DiagnosticsTask(this, h, ecuData, null, 1))
    }


}
