/*
 * Values kept for a composition while it is installed. enter installs them (once), release ends
 * their use; entered and released record which happened.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ManagedValuesStore {
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();
    public boolean entered;
    public boolean released;
    public int entries;

    public final void enter() {
        entries++;
    }

    public final void release() {
        released = true;
        values.clear();
    }
}
