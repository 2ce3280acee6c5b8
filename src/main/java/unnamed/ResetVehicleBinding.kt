/*
 * Binding of the reset vehicle screen: the unit card, the four panels shown one at a time by the
 * flipper (done, failed, progressing, tap), and the three unit labels.
 */
package unnamed

import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

class ResetVehicleBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val unitsCard: CardView,
    @JvmField val done: ButtonLayoutBinding,
    @JvmField val failed: ResetFailedBinding,
    @JvmField val progressing: ResetProgressingBinding,
    @JvmField val tap: ButtonLayoutBinding,
    unit1: AppCompatTextView,
    unit2: AppCompatTextView,
    unit3: AppCompatTextView,
    @JvmField val flipper: ViewFlipper
) : ResetLabels(unit1, unit2, unit3)
