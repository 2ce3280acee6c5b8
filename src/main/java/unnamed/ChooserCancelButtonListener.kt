/*
 * The cancel button of a receiver chooser: the read stops and the screen shows its read button
 * again. applicationId is the id the chooser was opened under.
 */
package unnamed

import android.content.DialogInterface

class ChooserCancelButtonListener(
    private val fragment: PingConfigurationFragment,
    val applicationId: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.presenter?.stopProcedure()
        fragment.setButtonVisible(true)
        dialog.dismiss()
    }
}
