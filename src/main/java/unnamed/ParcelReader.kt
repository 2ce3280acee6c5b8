/*
 * Reads a Parcelable of a known class from a Parcel with that class's loader; a value of another
 * class reads as null.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

object ParcelReader {
    @JvmStatic
    fun <T> readParcelable(parcel: Parcel, clazz: Class<T>): T? {
        @Suppress("DEPRECATION")
        val value = parcel.readParcelable<Parcelable>(clazz.classLoader)
        return if (clazz.isInstance(value)) clazz.cast(value) else null
    }
}
