/*
 * Base class of the app's fragments: a plain AndroidX fragment that the screens, the wizard's
 * steps and the dialogs' host fragments extend.
 */
package unnamed

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment()
