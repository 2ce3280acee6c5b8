/*
 * Autoloc state of a vehicle's receivers as the sensor learning step edits it: whether autoloc is
 * enabled, whether the calibration is to be restarted (null when the receivers offer no
 * calibration), and the outcome of the last autoloc read. Parcelable so the step can keep it in
 * its saved bundle.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class CalibrationState(
    @JvmField var enabled: Boolean,
    var autoloc: Boolean? = null,
    var mode: AutolocOutcome? = null
) : Parcelable {

    /**
     * The write step's names: learning is enabled, confirmed is autoloc.
     */
    val isLearning: Boolean get() = enabled
    val confirmed: Boolean? get() = autoloc
    val outcome: AutolocOutcome? get() = mode

    override fun equals(other: Any?): Boolean =
        other is CalibrationState && other.enabled == enabled && other.autoloc == autoloc && other.mode == mode

    override fun hashCode(): Int = (enabled.hashCode() * 31 + (autoloc?.hashCode() ?: 0)) * 31 + (mode?.hashCode() ?: 0)

    override fun toString(): String = "CalibrationState(enabled=$enabled, autoloc=$autoloc, mode=$mode)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(when (autoloc) { null -> -1; true -> 1; false -> 0 })
        dest.writeString(mode?.name)
    }

    companion object {
        /**
         * A copy of a receiver's state, so edits stay in the step until they are saved; a
         * receiver without one gives a disabled state.
         */
        @JvmStatic
        fun from(state: CalibrationState?): CalibrationState =
            if (state == null) CalibrationState(enabled = false)
            else CalibrationState(state.enabled, state.autoloc, state.mode)

        @JvmField
        val CREATOR = object : Parcelable.Creator<CalibrationState> {
            override fun createFromParcel(source: Parcel): CalibrationState {
                val enabled = source.readInt() == 1
                val autoloc = when (source.readInt()) { -1 -> null; 1 -> true; else -> false }
                val mode = source.readString()?.let { AutolocOutcome.valueOf(it) }
                return CalibrationState(enabled, autoloc, mode)
            }

            override fun newArray(size: Int): Array<CalibrationState?> = arrayOfNulls(size)
        }
    }
}
