/*
 * The views of the calibration block shown under the ping screen's options: the calibration
 * checkbox, its info text, the info row, and the block's root, which also serves as the block
 * shown or hidden as a whole.
 */
package unnamed

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout

class CalibrationBinding(
    val root: ConstraintLayout,
    val checkBox: AppCompatCheckBox,
    val info: TextView,
    val layoutCalibration: ConstraintLayout,
    val check: FrameLayout
)
