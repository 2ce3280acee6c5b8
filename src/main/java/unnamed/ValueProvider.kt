/*
 * Lazy values that need no owner, picked by kind: 20 is an empty SparseArray, the cache of step
 * fragments keyed by step ordinal.
 */
package unnamed

import android.util.SparseArray

class ValueProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        20 -> SparseArray<BaseFragment?>()
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
