/*
 * Parcelable creators of the app's models, picked by kind: 13 rebuilds a TpmsVehicle.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Serves as a Parcelable creator whose kind picks the type. Kind 13 rebuilds a TpmsVehicle from
 * the parcel and makes TpmsVehicle arrays. Any other kind makes both methods throw
 * IllegalArgumentException. Results are cast unchecked to T, so T must fit the kind.
 */
class ParcelableFactory<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        13 -> TpmsVehicle(source) as T
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        13 -> arrayOfNulls<TpmsVehicle>(size) as Array<T?>
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
