/*
 * Click handler picked by kind: 3 saves the configuration log of the write step under the name
 * typed in the dialog's field; 5 tells, on the high pressure dialog's nominal pressure label, that
 * the axle's wheels have different nominal pressures.
 */
package unnamed

import android.content.DialogInterface
import android.util.Pair
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.evtato.technologies.tpmsdiag.HaldexLite.R

class IndexedClickListener(
    private val kind: Int,
    private val target: Any,
    private val argument: Any?
) : DialogInterface.OnClickListener, View.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind == 3) {
            val fragment = target as WriteReceiverFragment
            val name = (argument as TextView).text.toString()
            val configurator = fragment.configurator ?: return
            configurator.pendingResult = Pair(name, false)
            configurator.activity.requestStoragePermissions()
        }
    }

    override fun onClick(view: View) {
        if (kind == 5) {
            Toast.makeText(view.context, R.string.info_mixed_nominal_pressure, Toast.LENGTH_LONG).show()
        }
    }
}
