/*
 * The fragment factory of the wizard's steps; kind tells the step set it serves. Step fragments
 * have no-argument constructors, so the default instantiation by class name rebuilds them.
 */
package unnamed

import androidx.fragment.app.FragmentFactory

class StepFragmentFactory(@JvmField val kind: Int) : FragmentFactory()
