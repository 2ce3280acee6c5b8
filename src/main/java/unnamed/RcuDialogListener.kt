/*
 * Answers of the wrong-RCU-type dialog of the DTC screen. Code 1 (go to settings, and a cancel of
 * the dialog) opens the settings so that the ECU type can be corrected; code 2 only closes the
 * dialog.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import com.evtato.technologies.tpmsdiag.settings.SettingsActivity

class RcuDialogListener(private val screen: DtcScreen, private val code: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        respond(screen, code, dialog)
    }

    companion object {
        fun respond(screen: DtcScreen, code: Int, dialog: DialogInterface) {
            if (code == 1) {
                screen.startActivity(Intent(screen.requireContext(), SettingsActivity::class.java))
            }
            dialog.dismiss()
        }
    }
}

class RcuDialogCancelListener(private val screen: DtcScreen, private val code: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        RcuDialogListener.respond(screen, code, dialog)
    }
}
