/*
 * Base class of the app's dialog fragments: an AndroidX DialogFragment whose subclasses may build
 * their dialog without the saved state, through onCreateDialog(). hostFragment is the fragment the
 * dialog was shown from.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

abstract class AppDialogFragment : DialogFragment() {

    /**
     * The fragment whose child fragment manager showed this dialog, or else its target fragment.
     */
    val hostFragment: BaseFragment?
        get() = (parentFragment ?: @Suppress("DEPRECATION") targetFragment) as? BaseFragment

    /**
     * Builds the dialog; null leaves the plain dialog of DialogFragment.
     */
    open fun onCreateDialog(): Dialog? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        onCreateDialog() ?: super.onCreateDialog(savedInstanceState)
}
