/*
 * Binding of the reset screen's progress panel and its percentage text.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

class ResetProgressingBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val progressText: AppCompatTextView
)
