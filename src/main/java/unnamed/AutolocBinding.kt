/*
 * The views of the autoloc and calibration page: its root (also reachable as host), the
 * create-file button, the autoloc and calibration cards with their texts, and the text shown when
 * the receiver is not compatible.
 */
package unnamed

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

class AutolocBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btCreateFile: MaterialButton,
    @JvmField val cvAutoloc: CardView,
    @JvmField val cvCalibration: CardView,
    @JvmField val tvAutolocationEnabled: TextView,
    @JvmField val tvAutolocationStatus: TextView,
    @JvmField val tvAutolocationText: TextView,
    @JvmField val tvCalibrationData: TextView,
    @JvmField val tvCalibrationStatus: TextView,
    @JvmField val tvCalibrationText: TextView,
    @JvmField val tvNotCompatible: TextView
) {
    @JvmField
    val host: ConstraintLayout = root
}
