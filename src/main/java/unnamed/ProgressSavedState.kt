/*
 * Saved state of a ProgressIndicator: the view state plus its progress and max.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * Carries a view's progress and max across state saving: writeToParcel appends both ints after the
 * superclass state, and CREATOR's private parcel constructor reads them back after the superclass
 * has read its part.
 */
class ProgressSavedState : View.BaseSavedState {
    var progress: Int = 0
    var max: Int = 0

    constructor(superState: Parcelable) : super(superState)

    private constructor(source: Parcel) : super(source) {
        // The read order must match the write order in writeToParcel.
        progress = source.readInt()
        max = source.readInt()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(progress)
        out.writeInt(max)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressSavedState> = object : Parcelable.Creator<ProgressSavedState> {
            override fun createFromParcel(source: Parcel): ProgressSavedState = ProgressSavedState(source)
            override fun newArray(size: Int): Array<ProgressSavedState?> = arrayOfNulls(size)
        }
    }
}
