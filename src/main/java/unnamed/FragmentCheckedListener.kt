/*
 * Checkbox listener whose kind picks the action; kind 0, the ping screen's autoloc checkbox, hands
 * the new enabled flag to the screen's presenter.
 */
package unnamed

import android.widget.CompoundButton

class FragmentCheckedListener(private val kind: Int, private val fragment: PingSensorFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> fragment.presenter?.applyAutolocState(CalibrationState(enabled = isChecked))
        }
    }
}
