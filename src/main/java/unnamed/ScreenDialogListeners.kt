/*
 * Listeners of the receiver choice dialog of the DTC screen (kind 0 each): the Cancel button
 * closes the dialog, and once it is gone, however it was closed, the screen's buttons work again
 * unless a receiver picked from it started a read or clear.
 */
package unnamed

import android.content.DialogInterface

class ScreenCancelListener(private val screen: DtcScreen, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}

class ScreenDismissListener(private val screen: DtcScreen, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // A receiver picked from the dialog has started a read or clear, which keeps them off.
        if (screen.presenter?.timeoutJob?.isActive != true) {
            screen.setButtonsEnabled(true)
        }
    }
}
