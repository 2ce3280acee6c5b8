/*
 * Shows the high-pressure dialog with Done disabled, for an axle whose wheels hold different
 * pressures: a pressure must be typed first.
 */
package unnamed

import android.content.DialogInterface

class ShowListener(private val dialog: ActionBinding) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = false
    }
}
