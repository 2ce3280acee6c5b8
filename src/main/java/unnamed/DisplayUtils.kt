/*
 * Converts density-independent pixels to pixels for a context's display.
 */
package unnamed

import android.content.Context
import android.util.TypedValue

object DisplayUtils {
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
