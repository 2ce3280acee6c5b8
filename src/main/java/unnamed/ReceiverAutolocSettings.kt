/*
 * Automatic wheel localisation (autoloc) of one receiver as read from it: whether autoloc is
 * enabled, the status of the autoloc run and of its calibration data (null until read, and never
 * read from receivers that do not support them), whether the calibration may be restarted
 * (restricted is null when the receiver offers no restart), the outcome derived from these and
 * whether that outcome is to be highlighted. The calibration screen reads the same values as
 * enabledAt, autolocMode, calibrationStatus and dataStatus, and the configuration write as
 * isLearning (enabled) and confirmed (restricted: the calibration is to be restarted); the sensor
 * learning step edits them as a CalibrationState.
 */
package unnamed

import android.os.Parcel

class ReceiverAutolocSettings(@JvmField var enabled: Boolean = false) {

    var status: CalibrationStatus? = null

    var calibration: CalibrationStatus? = null

    var restricted: Boolean? = null

    var outcome: AutolocOutcome? = null

    var highlighted: Boolean = false

    constructor(other: ReceiverAutolocSettings) : this(other.enabled) {
        status = other.status
        calibration = other.calibration
        restricted = other.restricted
        outcome = other.outcome
        highlighted = other.highlighted
    }

    /**
     * The autoloc status read from the receiver; null for a receiver that reports none, which the
     * calibration screen shows as not compatible.
     */
    val enabledAt: CalibrationStatus?
        get() = status

    val autolocMode: AutolocOutcome?
        get() = outcome

    val isLearning: Boolean
        get() = enabled

    val confirmed: Boolean?
        get() = restricted

    /**
     * The autoloc run as the calibration screen names it; null while autoloc is off or unread.
     */
    val calibrationStatus: AutoCalibrationManager.CalibrationProgress?
        get() = when (status) {
            CalibrationStatus.IN_PROGRESS -> AutoCalibrationManager.CalibrationProgress.CALIBRATION_IN_PROGRESS
            CalibrationStatus.COMPLETED -> AutoCalibrationManager.CalibrationProgress.CALIBRATION_SUCCESS_SAME_POS
            CalibrationStatus.FAILED -> AutoCalibrationManager.CalibrationProgress.CONFIRMATION_FAILED
            else -> null
        }

    /**
     * The calibration data as the calibration screen names it; null while none is gathered.
     */
    val dataStatus: AutoCalibrationManager.DataCumulationStatus?
        get() = when (calibration) {
            CalibrationStatus.IN_PROGRESS -> AutoCalibrationManager.DataCumulationStatus.CALIBRATION_STARTED
            CalibrationStatus.COMPLETED -> AutoCalibrationManager.DataCumulationStatus.CALIBRATION_DATA_CUMULATED
            CalibrationStatus.FAILED -> AutoCalibrationManager.DataCumulationStatus.ABORTED_CALIBRATION_DATA_CORRUPTED
            else -> null
        }

    /**
     * The values the sensor learning step edits, as a new CalibrationState.
     */
    fun toState(): CalibrationState = CalibrationState(enabled, restricted, outcome)

    /**
     * Takes over the values edited in the sensor learning step.
     */
    fun apply(state: CalibrationState) {
        enabled = state.enabled
        restricted = state.autoloc
        outcome = state.mode
    }

    fun writeToParcel(parcel: Parcel) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(status?.name)
        parcel.writeString(calibration?.name)
        parcel.writeInt(when (restricted) { null -> -1; true -> 1; false -> 0 })
        parcel.writeString(outcome?.name)
        parcel.writeInt(if (highlighted) 1 else 0)
    }

    override fun toString(): String =
        "ReceiverAutolocSettings(enabled=$enabled, status=$status, calibration=$calibration, restricted=$restricted, outcome=$outcome)"

    companion object {
        /**
         * Reads what writeToParcel writes, in the same order.
         */
        @JvmStatic
        fun readFromParcel(parcel: Parcel): ReceiverAutolocSettings {
            val settings = ReceiverAutolocSettings(parcel.readInt() != 0)
            settings.status = parcel.readString()?.let { CalibrationStatus.valueOf(it) }
            settings.calibration = parcel.readString()?.let { CalibrationStatus.valueOf(it) }
            settings.restricted = when (parcel.readInt()) { -1 -> null; 1 -> true; else -> false }
            settings.outcome = parcel.readString()?.let { AutolocOutcome.valueOf(it) }
            settings.highlighted = parcel.readInt() != 0
            return settings
        }
    }
}
