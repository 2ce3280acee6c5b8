/*
 * The component of an activity that outlives configuration changes: a ViewModel holding the
 * StateHandleHolder of its saved state.
 */
package unnamed

import androidx.lifecycle.ViewModel

class RetainedComponentViewModel(@JvmField val savedStateHandleHolder: StateHandleHolder) : ViewModel()
