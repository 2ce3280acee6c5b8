/*
 * The views of a wheel-grid page: its root, the two arrows, the autoloc, identifier and type
 * texts, and the editable vehicle drawing.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class VehicleGridBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val leftArrow: View,
    @JvmField val rightArrow: View,
    @JvmField val autolocText: View,
    @JvmField val vehicleIdText: View,
    @JvmField val vehicleTypeText: View,
    @JvmField val vehicleView: View
)
