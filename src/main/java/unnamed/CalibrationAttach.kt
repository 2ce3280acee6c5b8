/*
 * Puts the calibration block into the ping screen, right below its options bar.
 */
package unnamed

import android.view.ViewGroup

class CalibrationAttach(private val fragment: CalibrationFragment) : (CalibrationBinding, PingSensorBinding) -> Unit {
    override fun invoke(calibration: CalibrationBinding, ping: PingSensorBinding) {
        val options = ping.optionsLayout
        val parent = options.parent as ViewGroup
        (calibration.root.parent as? ViewGroup)?.removeView(calibration.root)
        parent.addView(calibration.root, parent.indexOfChild(options) + 1)
    }
}
