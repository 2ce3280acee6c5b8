/*
 * Reads a Parcelable of a known class out of a Bundle, on every API level; a value of another class
 * reads as null.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

object Bundles {
    @JvmStatic
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? {
        if (Build.VERSION.SDK_INT >= 33) {
            return bundle.getParcelable(key, clazz)
        }
        @Suppress("DEPRECATION")
        val value = bundle.getParcelable<Parcelable>(key)
        return if (clazz.isInstance(value)) clazz.cast(value) else null
    }
}
