/*
 * A receiver picked in a chooser (kind 2, the read-system-info screen): the receiver at the
 * tapped position goes on to the screen's reading procedure.
 */
package unnamed

import android.content.DialogInterface

class ReceiverChoiceListener(
    private val kind: Int,
    private val fragment: PingConfigurationFragment,
    private val receivers: List<FilterItem?>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val receiver = receivers.getOrNull(which)
        (fragment.presenter as? WheelProcedure)?.filterAndDispatch(receiver)
        dialog.dismiss()
    }
}
