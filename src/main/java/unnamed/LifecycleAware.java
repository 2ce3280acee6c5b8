/*
 * Something tied to an activity's lifecycle that exposes the activity's dependency component and
 * its saved-state registry.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry;

public interface LifecycleAware {
    Second getComponent();

    SavedStateRegistry getStateRegistry();
}
