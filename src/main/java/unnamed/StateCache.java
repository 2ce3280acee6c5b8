/*
 * Remembers the entry last resolved for one state set, so a repeated lookup with the same set is
 * answered without searching.
 */
package unnamed;

import java.util.Arrays;

public final class StateCache {
    public int[] stateSet;
    public StateEntry entry;

    public final boolean matches(int[] set) {
        return stateSet != null && Arrays.equals(stateSet, set);
    }

    public final void store(int[] set, StateEntry entry) {
        this.stateSet = set;
        this.entry = entry;
    }
}
