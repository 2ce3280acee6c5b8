/*
 * Links a fragment to the manager that restores the saved state of what it hosts. manager keeps
 * the restored bundles by key until each is taken.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;

public final class FragmentHostBridge {
    public final StateManager manager = new StateManager();

    /**
     * Saved state restored for the hosted parts, by key.
     */
    public static final class StateManager {
        private final HashMap<String, Bundle> restored = new HashMap<>();

        public final void restoreState(Bundle state) {
            if (state == null) {
                return;
            }
            for (String key : state.keySet()) {
                Bundle part = state.getBundle(key);
                if (part != null) {
                    restored.put(key, part);
                }
            }
        }

        public final Bundle consumeRestoredState(String key) {
            return restored.remove(key);
        }
    }
}
