/*
 * Lists vehicles for ping configuration and treats every receiver update as a wrong receiver-type
 * case. It shows a dialog that sends the user to settings.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.widget.ListAdapter
import androidx.appcompat.app.AlertDialog
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.settings.SettingsActivity

class RcuTypeFragment : PingConfigurationFragment() {
    /**
     * The generic flag is true only when the presenter is a GenericAutolocReader reporting
     * isGeneric().
     */
    override fun createAdapter(vehicles: List<FilterItem?>): ListAdapter {
        return RcuTypeAdapter(
            vehicles,
            (presenter as? GenericAutolocReader)?.let { it.isGeneric() } ?: false,
            false
        )
    }

    override fun onReceiverUpdate(item: FilterItem) {
        // The status contents are not examined. The dialog appears on every update while a view
        // binding exists.
        binding?.root?.also { root -> showDialogForWrongRcuType(root.context) }
    }

    private fun showDialogForWrongRcuType(context: Context) {
        AlertDialog.Builder(context, R.style.AlertDialogTheme_Secondary).apply {
            // Returning true on the back key's release consumes it, so back does not cancel the
            // dialog.
            setOnKeyListener { _, keyCode, event ->
                event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
            }
            setTitle(R.string.dialog_title_wrong_rcu_type)
            setMessage(R.string.dialog_message_wrong_rcu_type)
            // requireContext throws if the fragment is detached when the button is pressed.
            setPositiveButton(R.string.action_go_to_settings) { _, _ ->
                startActivity(Intent(requireContext(), SettingsActivity::class.java))
            }
            setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            create().show()
        }
    }
}
