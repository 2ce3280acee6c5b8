/*
 * Binding of an included panel made of a layout and its one action button; kind tells the panels
 * apart (27 the reset-done panel, 28 the tap-to-reset panel).
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

class ButtonLayoutBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val button: MaterialButton,
    @JvmField val kind: Int
)
