/*
 * Reads a Parcelable of a known class out of a Bundle, on every API level (BundleCompat); a value
 * of another class reads as null.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

object Bundles {
    @JvmStatic
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? = BundleCompat.getParcelable(bundle, key, clazz)
}
