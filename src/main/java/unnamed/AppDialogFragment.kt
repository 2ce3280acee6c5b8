/*
 * Base class of the app's dialog fragments: an AndroidX DialogFragment whose subclasses may build
 * their dialog without the saved state, through onCreateDialog(). hostFragment is the fragment the
 * dialog was shown from, set when the dialog is attached. dismiss(allowStateLoss, immediate) picks
 * one of DialogFragment's ways to dismiss.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment

abstract class AppDialogFragment : DialogFragment() {

    /**
     * The fragment whose child fragment manager showed this dialog, or else its target fragment.
     */
    @JvmField
    var hostFragment: BaseFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostFragment = (parentFragment ?: @Suppress("DEPRECATION") targetFragment) as? BaseFragment
    }

    /**
     * Dismisses at once when immediate is set; otherwise through a transaction, which may be
     * committed after the state is saved when allowStateLoss is set.
     */
    fun dismiss(allowStateLoss: Boolean, immediate: Boolean) {
        when {
            immediate -> dismissNow()
            allowStateLoss -> dismissAllowingStateLoss()
            else -> dismiss()
        }
    }

    /**
     * Builds the dialog; null leaves the plain dialog of DialogFragment.
     */
    open fun onCreateDialog(): Dialog? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        onCreateDialog() ?: super.onCreateDialog(savedInstanceState)
}
