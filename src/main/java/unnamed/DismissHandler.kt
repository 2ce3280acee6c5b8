/*
 * Dismissal of a dialog shown by a reading presenter (kind 1, the RCU version warning of the TPMS
 * configuration step): the screen gets its read button back, as with the dialog's OK button.
 */
package unnamed

import android.content.DialogInterface

class DismissHandler(private val kind: Int, private val presenter: WheelProcedure) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        presenter.statusDialog?.setButtonVisible(true)
    }
}
