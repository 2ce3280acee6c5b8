/*
 * One diagnostic trouble code of a receiver: its three code bytes as six hex digits, its status
 * byte and the extended status read for it. text gives the code in the usual letter-and-digits
 * form with its failure type, for example C1234-56.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class DtcEntry(
    @JvmField val code: String,
    @JvmField val status: Int,
    @JvmField val extendedStatus: Int
) : Parcelable {

    val text: String
        get() {
            val first = code.substring(0, 2).toInt(16)
            val letter = "PCBU"[first shr 6]
            val digit = (first shr 4) and 0x3
            return "$letter$digit${code.substring(1, 4).uppercase()}-${code.substring(4, 6).uppercase()}"
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeInt(status)
        dest.writeInt(extendedStatus)
    }

    override fun toString(): String = "DtcEntry($text, status=$status, extendedStatus=$extendedStatus)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DtcEntry> {
            override fun createFromParcel(source: Parcel): DtcEntry =
                DtcEntry(source.readString() ?: "000000", source.readInt(), source.readInt())

            override fun newArray(size: Int): Array<DtcEntry?> = arrayOfNulls(size)
        }
    }
}
