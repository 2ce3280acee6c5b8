/*
 * Binding of the reset screen's failure panel and its retry button.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

class ResetFailedBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val retryButton: MaterialButton
)
