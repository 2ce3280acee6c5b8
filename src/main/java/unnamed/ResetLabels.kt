/*
 * The three unit labels of the reset screen, one per receiver position 1 to 3.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView

open class ResetLabels(
    @JvmField val firstLabel: AppCompatTextView,
    @JvmField val secondLabel: AppCompatTextView,
    @JvmField val thirdLabel: AppCompatTextView
)
