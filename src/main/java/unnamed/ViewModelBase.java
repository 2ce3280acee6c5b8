/*
 * Base of the view models that AppViewModelFactory creates.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public abstract class ViewModelBase extends ViewModel {
}
