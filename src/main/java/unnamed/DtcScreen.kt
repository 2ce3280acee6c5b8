/*
 * Shows a themed alert saying the RCU type is wrong, with a settings action and cancel, both
 * answered by listeners bound to this screen.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.motion.widget.MotionLayout
import com.evtato.technologies.tpmsdiag.HaldexLite.R

class DtcScreen : DtcFragment() {

    /** Called for a receiver whose software does not match the ECU type of the settings. */
    fun select(item: FilterItem) {
        showWrongRcuDialog(item)
    }

    /** True while the screen is attached and has its view, so messages can be shown on it. */
    fun hasActiveReceivers(): Boolean = isAdded && view != null

    /** The text of a no-receiver message. */
    fun notifyNoReceiver(messageId: Int): String = getString(messageId)

    fun showWrongRcuDialog(rcu: FilterItem) {
        // Without a binding the view is gone, so no dialog is built.
        val currentBinding = binding ?: return
        val builder = AlertDialog.Builder(
            (currentBinding.root as MotionLayout).context,
            R.style.AlertDialogTheme_Secondary
        )
        // Back or an outside touch reports code 1, the same code as the positive button.
        builder.setOnCancelListener(RcuDialogCancelListener(this@DtcScreen, 1))
        builder.setTitle(R.string.dialog_title_wrong_rcu_type)
        builder.setMessage(R.string.dialog_message_wrong_rcu_type)
        builder.setPositiveButton(R.string.action_go_to_settings, RcuDialogListener(this@DtcScreen, 1))
        builder.setNegativeButton(android.R.string.cancel, RcuDialogListener(this@DtcScreen, 2))
        builder.create().show()
    }
}
