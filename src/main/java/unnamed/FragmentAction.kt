/*
 * Cancel listener whose kind picks the action; kind 3: the calibration restart dialog was
 * dismissed without an answer, which withdraws the request as its cancel button does.
 */
package unnamed

import android.content.DialogInterface

class FragmentAction(private val kind: Int, private val target: Any) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        when (kind) {
            3 -> CalibrationDialogClick(target as CalibrationFragment, 0).onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        }
    }
}
