/*
 * Click listener whose kind picks the action; kind 13, the calibration block's info row, toggles
 * the calibration checkbox while it is enabled.
 */
package unnamed

import android.view.View

class ClickAction(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            13 -> {
                val checkBox = (target as CalibrationBinding).checkBox
                if (checkBox.isEnabled) checkBox.toggle()
            }
        }
    }
}
