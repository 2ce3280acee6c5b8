/*
 * One DTC read from a receiver with its extended data: the code, the status byte and the raw
 * value of its first extended data record. Stored in the wizard's step bundle as a Parcelable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class DtcItem(
    @JvmField val code: String,
    @JvmField val status: Int,
    @JvmField val rawValue: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeInt(status)
        parcel.writeInt(rawValue)
    }

    override fun toString(): String = "DtcItem(code=$code, status=$status, rawValue=$rawValue)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DtcItem> = object : Parcelable.Creator<DtcItem> {
            override fun createFromParcel(parcel: Parcel): DtcItem =
                DtcItem(parcel.readString() ?: "", parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<DtcItem?> = arrayOfNulls(size)
        }
    }
}
