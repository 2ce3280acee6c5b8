/*
 * Base class of the app's fragments: a plain AndroidX fragment that the screens, the wizard's
 * steps and the dialogs' host fragments extend. hostBridge and savedState hold a child fragment
 * manager's bridge and the state that TaskRunnable (kind 13) restores into it once.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    @JvmField
    var hostBridge: FragmentHostBridge? = null

    @JvmField
    var savedState: Bundle? = null
}
