/*
 * Applies the bounds from insets.a.h(519) as left, top and right padding on topView and as a
 * bottom margin on bottomView, then returns vz2.b.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding

class InsetsPaddingListener(val topView: View, val bottomView: View): yh1{
    override fun r(v: View, insets: vz2): vz2? {
        insets.a.h(519).let { bounds ->
            topView.apply {
                updatePadding(
                    left = bounds.a,
                    top = bounds.b,
                    right = bounds.c
                )
            }
            // bottomView must have MarginLayoutParams or the cast throws; assigning the params
            // back makes the view lay out again with the new margin.
            bottomView.let { btmView ->
                val lp = btmView.layoutParams as ViewGroup.MarginLayoutParams
                lp.bottomMargin = bounds.d
                btmView.layoutParams = lp
            }
        }
        return vz2.b
    }
}
