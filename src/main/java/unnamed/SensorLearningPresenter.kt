/*
 * Drives a wheel-by-wheel sensor learning screen. start builds an ordered wheel list from the
 * vehicle's axles and a stored route preference, and copies each sensor's TireInfo into
 * wheelStates. It then restores selections and the autoloc state from the activity's saved bundle
 * and pushes identifiers and the current wheel to the bound fragment. assignSensorId writes an
 * identifier onto the current wheel, clears the same identifier from other wheels, asks the
 * activity to run its steps and moves stateIndex on. saveState cancels jobs and writes stateIndex,
 * autolocState and selectedSensors back into the same bundle slot that start reads.
 */
package unnamed

import androidx.core.os.BundleCompat
import androidx.preference.PreferenceManager
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity
import java.util.LinkedList
import kotlinx.coroutines.Job

class SensorLearningPresenter(@JvmField val activity: LearningActivity, view: PingSensorFragment) :
    BaseController(activity) {

    // Waits for the connection, then requests the sensor identifier response from the device.
    suspend fun runLearning(): Any? {
        awaitReady()
        val command = Command(65560, "L>04-0030-FF-615E13C66C39", "r:.-....-..-.{20,}", ResponseMapper(14))
        // The result goes back as Any? without a cast, so callers must check its type themselves.
        return request(command, 50, 4000L, 0L)
    }

    /**
     * Per-wheel copy of the sensor data built in start. Keys carry the wheel's position, so each
     * wheel of an axle has its own entry, and insertion follows receiver and axle order.
     */
    @JvmField val wheelStates: LinkedHashMap<AxleKey, TireInfo> = LinkedHashMap()
    /**
     * Wheels given an identifier in this session. saveState persists this map, not wheelStates,
     * and assignSensorId checks this map for duplicates.
     */
    @JvmField val selectedSensors: LinkedHashMap<AxleKey, TireInfo?> = LinkedHashMap()
    /**
     * Identifiers exempt from the duplicate handling in assignSensorId; start also writes two of
     * these strings into nameRsc as placeholders.
     */
    private val remotesReserved: List<String> = listOf("FFFFFFFE", "00000000", "FFFFFFFF")
    var autolocState: CalibrationState = CalibrationState(enabled = false)
    /**
     * Index into wheelListConfig. getCurrentWheel reads it without a check, so callers test the
     * range first.
     */
    private var stateIndex: Int
        get() = wheelIndex
        set(value) { wheelIndex = value }
    private var wheelListConfig: List<AxleKey>
        get() = wheelPositions
        set(value) { wheelPositions = value }
    /**
     * stateIndex and wheelListConfig under the names their Java callers read as fields; storing
     * into wheelIndex skips the checks of setWheelIndex.
     */
    @JvmField var wheelIndex: Int = 0
    @JvmField var wheelPositions: List<AxleKey> = emptyList()
    /**
     * Both fields hold the same fragment. boundView is used through safe calls, and hostView is
     * used for the CalibrationFragment cast.
     */
    private val boundView: PingSensorFragment? = view
    private val hostView: PingSensorFragment = view
    @JvmField val view: PingSensorFragment? = view
    /**
     * calibrationJob under the name of the keypad's OK handler, which starts the identifier
     * autofill in it.
     */
    @JvmField var activeJob: Job? = null
    var calibrationJob: Job?
        get() = activeJob
        set(value) { activeJob = value }
    var learningJob: Job? = null

    override fun onError(e: Throwable) {
        super.onError(e)
        // Only a DiagException carries a code; any other throwable yields null and gets the
        // generic message.
        val code = (e as? DiagException)?.code
        val removeErrorMessage: Int = when (code) {
            65536, 65537, 4098 -> R.string.snackbar_error_smartdiag_is_not_updated
            else -> R.string.snackbar_msg_error
        }
        // Jobs are cancelled before the fragment is touched, so no learning or calibration job
        // keeps running after the failure.
        cancelJobs()
        // Any exception while restoring the UI is swallowed, including the index error
        // getCurrentWheel throws when wheelListConfig is empty.
        try {
            boundView?.setControlsVisible(true)
            boundView?.showPingMessage(removeErrorMessage)
            boundView?.clearPendingSelect()
            boundView?.selectWheel(getCurrentWheel(), 500L)
        } catch (ignored: Exception) {
        }
    }

    override fun saveState() {
        cancelJobs()
        release()
        boundView?.setControlsVisible(false)
        // If slot 5 holds no bundle, nothing is saved. Slot 5 is the same bundle that start reads
        // back.
        activity.bundles[5]?.apply {
            putParcelable("isAutolocEnabled", autolocState)
            putInt("currentWheel", stateIndex)
            // Keys embed the AxleKey's string form, so start restores only entries whose wheel
            // produces the same string.
            for ((wheel, sensorInfo) in selectedSensors)
                putParcelable("SelectedSensor-$wheel", sensorInfo)
        }
    }

    override fun start() {
        val vehicle: TpmsVehicle? = activity.vehicle
        val routeKey = activity.getString(R.string.pref_key_set_sensor_wheels_route)
        val pref = PreferenceManager.getDefaultSharedPreferences(activity)
        // Only the stored value "2" selects the per-node branch of arrayWheelInit. A missing
        // preference defaults to "1" and takes the slot-grouped branch.
        val route = pref.getString(routeKey, "1")
        val wheelLinkedList: LinkedList<AxleKey> = LinkedList()
        if (route == "2") {
            vehicle?.let { arrayWheelInit(wheelLinkedList, it, true) }
        } else {
            vehicle?.let { arrayWheelInit(wheelLinkedList, it, false) }
        }
        wheelListConfig = wheelLinkedList
        activity.vehicle?.let { tpmsVehicle ->
            val wheels = getAllWheels(tpmsVehicle)
            // The threshold is used only to build a blank TireInfo for sensors that have no
            // reading.
            val threshold = VehicleLimits.resolve(tpmsVehicle.settings).threshold
            for (wheel in wheels) {
                for ((i, sensor) in wheel.wheels.withIndex()) {
                    val info = sensor.sensor
                    val notEmptyMeasuredInfo: TireInfo
                    if (info != null) {
                        // A new TireInfo is built and fields are copied into it, so later nameRsc
                        // edits in wheelStates leave sensor.info unchanged.
                        notEmptyMeasuredInfo = TireInfo(info)
                        notEmptyMeasuredInfo.displayFeatures = 8
                        notEmptyMeasuredInfo.localId = info.localId
                        notEmptyMeasuredInfo.temperature = info.temperature
                        notEmptyMeasuredInfo.batteryLevel = info.batteryLevel
                        notEmptyMeasuredInfo.pressure = info.pressure
                        notEmptyMeasuredInfo.rssi = info.rssi
                        notEmptyMeasuredInfo.status = info.status
                        notEmptyMeasuredInfo.slotMode = info.slotMode
                        notEmptyMeasuredInfo.updatedAt = info.updatedAt
                        notEmptyMeasuredInfo.flags = info.flags
                    } else {
                        notEmptyMeasuredInfo = TireInfo(threshold)
                    }
                    // The position i makes one key per sensor. Membership in the route is then
                    // decided by equality against wheelListConfig.
                    val wheelTmp = AxleKey(wheel.receiverIndex, wheel.index, i)
                    // Ids are parsed as hexadecimal. A non-hex id, or one above 7FFFFFFF, throws
                    // NumberFormatException and aborts start.
                    notEmptyMeasuredInfo.localId = sensor.location.toInt(16)
                    // Wheels outside the route get "00000000". A route wheel named "00000000"
                    // becomes "FFFFFFFE" and keeps its slotMode. A route wheel with an empty name
                    // becomes "FFFFFFFE" and its slotMode is reset too.
                    if (!wheelListConfig.contains(wheelTmp)) {
                        notEmptyMeasuredInfo.nameRsc = "00000000"
                    } else if (notEmptyMeasuredInfo.nameRsc.isEmpty()) {
                        notEmptyMeasuredInfo.nameRsc = "FFFFFFFE"
                        notEmptyMeasuredInfo.slotMode = SensorSlot.DEFAULT_MODE
                    } else if (notEmptyMeasuredInfo.nameRsc == "00000000") {
                        notEmptyMeasuredInfo.nameRsc = "FFFFFFFE"
                    }
                    markersSet(wheelTmp, notEmptyMeasuredInfo)
                }
            }
            boundView?.showReceivers(activity.vehicle)
            // This selection uses stateIndex as it stands before the bundle is read below.
            if (stateIndex >= 0 && stateIndex < wheelListConfig.size && boundView != null) {
                boundView.selectWheel(getCurrentWheel(), 500L)
            }
            boundView?.setControlsVisible(true)
            // The first axle's settings give the initial autoloc state; a saved state in the
            // bundle overrides it.
            autolocState = CalibrationState.from(tpmsVehicle.getReceiverAt(0).autolocState)
        }
        val bundle = activity.bundles[5]
        // getInt returns 0 when the key is absent, so a bundle with no saved wheel starts at the
        // first wheel.
        stateIndex = bundle?.getInt("currentWheel") ?: 0
        bundle?.run {
            // Only wheels already in wheelStates are looked up, so saved selections for other
            // wheels are ignored.
            for (wheel in wheelStates.keys) {
                val key = "SelectedSensor-$wheel"
                if (BundleCompat.getParcelable(this, key, TireInfo::class.java) != null) {
                    selectedSensors[wheel] = BundleCompat.getParcelable(this, key, TireInfo::class.java)
                }
            }
            if (containsKey("isAutolocEnabled")) {
                autolocState = BundleCompat.getParcelable(this, "isAutolocEnabled", CalibrationState::class.java)
                    ?: CalibrationState(enabled = false)
            }
        }
        for (wheel in wheelListConfig) {
            // A selection made in this session wins over the copied name; a wheel in neither map
            // gets null.
            boundView?.setWheelId(wheel, (selectedSensors[wheel]?.nameRsc ?: wheelStates[wheel]?.nameRsc))
        }
        refreshCurrentWheel()
        boundView?.setAutolocChecked(autolocState)
    }

    private fun markersSet(wheel: AxleKey, tire: TireInfo) {
        wheelStates[wheel] = tire
    }

    private fun arrayWheelInit(wheels: LinkedList<AxleKey>, sensors: TpmsVehicle, appendRemotesReversedOnlyControl: Boolean) {
        val wheelList = getAllWheels(sensors)
        // With nodes A and B, the calls run: slot 0 over A,B, slot 3 over B,A, slot 1 over A,B,
        // slot 2 over B,A. The other branch runs A0, A1, B0, B1, then B3, B2, A3, A2.
        if (!appendRemotesReversedOnlyControl) {
            val reversed = wheelList.asReversed()
            wheels.addAll(WheelSlots.collect(0, wheelList))
            wheels.addAll(WheelSlots.collect(3, reversed))
            wheels.addAll(WheelSlots.collect(1, wheelList))
            wheels.addAll(WheelSlots.collect(2, reversed))
        } else {
            for (wheel in wheelList) {
                WheelSlots.append(wheels, wheel, 0)
                WheelSlots.append(wheels, wheel, 1)
            }
            for (wheel in wheelList.asReversed()) {
                WheelSlots.append(wheels, wheel, 3)
                WheelSlots.append(wheels, wheel, 2)
            }
        }
    }

    private fun getAllWheels(sensors: TpmsVehicle): List<Axle> {
        // When the vehicle is silenced, receiver 0 is left out.
        val firstAxle = if (sensors.silenced) 1 else 0
        val wheels: List<Axle> = (firstAxle until sensors.receivers.size()).flatMap { sensors.getReceiverAt(it).axles.toList() }
        return wheels
    }

    fun getCurrentWheel(): AxleKey {
        return wheelListConfig[stateIndex]
    }

    init {
        view.presenter = this
    }

    fun refreshCurrentWheel() {
        // An out-of-range index, as with an empty wheel list, only clears the pending selection.
        if (stateIndex >= 0 && stateIndex < wheelListConfig.size) {
            boundView?.clearPendingSelect()
            boundView?.selectWheel(getCurrentWheel(), 500L)
        } else {
            boundView?.clearPendingSelect()
        }
    }

    fun setWheelIndex(index: Int) {
        boundView?.clearPendingSelect()
        // The index is clamped into the list, so advancing past the end stays on the last wheel.
        // With 4 wheels, setWheelIndex(4) leaves stateIndex at 3.
        stateIndex = index.coerceIn(wheelListConfig.indices)
        refreshCurrentWheel()
    }

    /**
     * assignSensorId under the name of the keypad's OK handler.
     */
    fun submitIdentifier(id: String) = assignSensorId(id)

    fun assignSensorId(id: String) {
        if (stateIndex >= 0 && stateIndex < wheelListConfig.size) {
            val currentWheel = getCurrentWheel()
            // Reserved ids skip both the duplicate check and the clearing of other wheels, so
            // several wheels may share them.
            if (!remotesReserved.contains(id)) {
                // An id already selected for another wheel in this session is rejected and nothing
                // changes.
                if (selectedSensors.any { (mapWheel, mapSensor) -> mapSensor?.nameRsc == id && mapWheel != currentWheel }) {
                    boundView?.showPingMessage(R.string.snackbar_msg_identifier_already_used)
                    return
                }
                // An id found only in another wheel's copied data is moved: that wheel is reset to
                // "FFFFFFFE" in both the map and the view.
                for (wheel in wheelListConfig) {
                    if (wheelStates[wheel]?.nameRsc == id && wheel != currentWheel) {
                        wheelStates[wheel]?.nameRsc = "FFFFFFFE"
                        boundView?.setWheelId(wheel, "FFFFFFFE")
                    }
                }
            }
            val currentSensor = wheelStates[currentWheel]
            // Nothing is written and the index does not move when the current wheel has no entry
            // in wheelStates.
            if (currentSensor != null) {
                currentSensor.nameRsc = id
                selectedSensors[currentWheel] = currentSensor
                boundView?.setWheelId(currentWheel, id)
                // The activity is asked to run both steps before stateIndex moves to the next
                // wheel.
                activity.resetBundles(ConfigStep.SWITCH_WHEEL, ConfigStep.WRITE_CONFIGURATION)
                setWheelIndex(stateIndex + 1)
            }
        }
    }

    fun applyAutolocState(calibrationState: CalibrationState) {
        // A null autoloc means only the enabled flag is being set, and the view is refreshed only
        // when the flag actually changes.
        if (calibrationState.autoloc == null) {
            if (autolocState.enabled != calibrationState.enabled) {
                autolocState.enabled = calibrationState.enabled
                boundView?.setAutolocChecked(autolocState)
            }
        } else {
            // The dialog appears only when autoloc turns true after calibration has completed. In
            // that case autoloc is stored but the checkboxes are not refreshed here.
            if (autolocState.mode == AutolocOutcome.CALIBRATION_COMPLETED && autolocState.autoloc != true && calibrationState.autoloc == true) {
                // If the cast or the binding gives null, no dialog appears, but autoloc is still
                // stored below.
                val fragment = hostView as? CalibrationFragment
                fragment?.calibrationBinding?.let { binding ->
                    DialogBuilder(binding.root.context, R.style.AlertDialogTheme_Success)
                        .apply {
                            setTitle(R.string.dialog_title_calibration)
                            setMessage(R.string.dialog_message_calibration)
                            setOnCancelListener(FragmentAction(3, fragment))
                            setNegativeButton(R.string.action_cancel, CalibrationDialogClick(fragment, 0))
                            setPositiveButton(R.string.action_yes, CalibrationDialogClick(fragment, 1))
                        }.show()
                }
                autolocState.autoloc = calibrationState.autoloc
                return
            }
            autolocState.autoloc = calibrationState.autoloc
            autolocState.enabled = calibrationState.enabled
            boundView?.setAutolocChecked(autolocState)
        }
    }

    fun cancelJobs() {
        // learningJob is always cancelled, calibrationJob only while it is active. Both references
        // are kept after cancelling.
        learningJob?.cancel(null)
        if (calibrationJob?.isActive == true) {
            calibrationJob?.cancel(null)
        }
    }
}
