/*
 * Automatic wheel localisation (autoloc) of one receiver: whether autoloc is enabled, whether the
 * calibration is to be restarted (autoloc, also named restricted and confirmed; null when the
 * receiver offers no restart), the outcome of the last autoloc read (mode, also named outcome), and
 * as read from the receiver the status of the autoloc run and of its calibration data (null until
 * read) and whether the outcome is to be highlighted. The ECU readers fill it, the calibration
 * screen shows it (enabledAt, autolocMode, calibrationStatus, dataStatus), the sensor learning
 * step edits a copy of it, and the configuration write sends it (isLearning, confirmed).
 * Parcelable so a receiver and the step can keep it in their saved state.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class CalibrationState(
    @JvmField var enabled: Boolean,
    var autoloc: Boolean? = null,
    var mode: AutolocOutcome? = null
) : Parcelable {

    var status: CalibrationStatus? = null

    var calibration: CalibrationStatus? = null

    var highlighted: Boolean = false

    constructor(other: CalibrationState) : this(other.enabled, other.autoloc, other.mode) {
        status = other.status
        calibration = other.calibration
        highlighted = other.highlighted
    }

    /**
     * The write step's names: learning is enabled, confirmed is autoloc.
     */
    val isLearning: Boolean get() = enabled
    val confirmed: Boolean? get() = autoloc

    var restricted: Boolean?
        get() = autoloc
        set(value) {
            autoloc = value
        }

    var outcome: AutolocOutcome?
        get() = mode
        set(value) {
            mode = value
        }

    /**
     * The autoloc status read from the receiver; null for a receiver that reports none, which the
     * calibration screen shows as not compatible.
     */
    val enabledAt: CalibrationStatus?
        get() = status

    val autolocMode: AutolocOutcome?
        get() = mode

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

    override fun equals(other: Any?): Boolean =
        other is CalibrationState && other.enabled == enabled && other.autoloc == autoloc && other.mode == mode

    override fun hashCode(): Int = (enabled.hashCode() * 31 + (autoloc?.hashCode() ?: 0)) * 31 + (mode?.hashCode() ?: 0)

    override fun toString(): String =
        "CalibrationState(enabled=$enabled, autoloc=$autoloc, mode=$mode, status=$status, calibration=$calibration)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(when (autoloc) { null -> -1; true -> 1; false -> 0 })
        dest.writeString(mode?.name)
        dest.writeString(status?.name)
        dest.writeString(calibration?.name)
        dest.writeInt(if (highlighted) 1 else 0)
    }

    companion object {
        /**
         * A copy of a receiver's state, so edits stay in the step until they are saved; a
         * receiver without one gives a disabled state.
         */
        @JvmStatic
        fun from(state: CalibrationState?): CalibrationState =
            if (state == null) CalibrationState(enabled = false) else CalibrationState(state)

        @JvmField
        val CREATOR = object : Parcelable.Creator<CalibrationState> {
            override fun createFromParcel(source: Parcel): CalibrationState {
                val enabled = source.readInt() == 1
                val autoloc = when (source.readInt()) { -1 -> null; 1 -> true; else -> false }
                val mode = source.readString()?.let { AutolocOutcome.valueOf(it) }
                val state = CalibrationState(enabled, autoloc, mode)
                state.status = source.readString()?.let { CalibrationStatus.valueOf(it) }
                state.calibration = source.readString()?.let { CalibrationStatus.valueOf(it) }
                state.highlighted = source.readInt() != 0
                return state
            }

            override fun newArray(size: Int): Array<CalibrationState?> = arrayOfNulls(size)
        }
    }
}
