/*
 * Buttons of the dialog that asks whether a completed calibration is to be restarted: 1 (yes)
 * keeps the request and shows it, 0 (cancel) withdraws it and unchecks the calibration box.
 */
package unnamed

import android.content.DialogInterface

class CalibrationDialogClick(private val fragment: CalibrationFragment, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val presenter = fragment.presenter ?: return
        if (kind == 0) {
            presenter.autolocState.autoloc = false
        }
        fragment.setAutolocChecked(presenter.autolocState)
    }
}
