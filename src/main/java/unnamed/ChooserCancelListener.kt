/*
 * A receiver chooser dismissed without a choice: the read stops and the screen shows its read
 * button again. applicationId is the id the chooser was opened under.
 */
package unnamed

import android.content.DialogInterface

class ChooserCancelListener(
    private val fragment: PingConfigurationFragment,
    val applicationId: Int
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        fragment.presenter?.stopProcedure()
        fragment.setButtonVisible(true)
    }
}
