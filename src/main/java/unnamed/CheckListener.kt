/*
 * Checkbox listener of the calibration screen, chosen by kind: 0, the autoloc checkbox, hands the
 * new enabled flag to the presenter; 1, the calibration checkbox, goes through
 * CalibrationFragment.onCalibrationToggled.
 */
package unnamed

import android.widget.CompoundButton

class CheckListener(private val fragment: CalibrationFragment, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> fragment.presenter?.applyAutolocState(CalibrationState(enabled = isChecked))
            else -> fragment.onCalibrationToggled(isChecked)
        }
    }
}
