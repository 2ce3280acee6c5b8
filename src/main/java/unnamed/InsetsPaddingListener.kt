/*
 * Applies the bounds from insets.getInsets(519) as left, top and right padding on topView and as a
 * bottom margin on bottomView, then returns WindowInsetsCompat.CONSUMED.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

class InsetsPaddingListener(val topView: View, val bottomView: View): OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        insets.getInsets(519).let { bounds ->
            topView.apply {
                updatePadding(
                    left = bounds.left,
                    top = bounds.top,
                    right = bounds.right
                )
            }
            // bottomView must have MarginLayoutParams or the cast throws; assigning the params
            // back makes the view lay out again with the new margin.
            bottomView.let { btmView ->
                val lp = btmView.layoutParams as ViewGroup.MarginLayoutParams
                lp.bottomMargin = bounds.bottom
                btmView.layoutParams = lp
            }
        }
        return WindowInsetsCompat.CONSUMED
    }
}
