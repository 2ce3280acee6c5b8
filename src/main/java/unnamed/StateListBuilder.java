/*
 * Collects state sets and their entries in two parallel arrays that grow together, and tracks
 * which entry is the default.
 */
package unnamed;

import android.util.StateSet;

public final class StateListBuilder {
    public StateEntry defaultEntry;
    public int[][] stateSets;
    public StateCache cacheOne;
    public StateCache cacheTwo;
    public StateCache cacheThree;
    public StateCache cacheFour;
    public StateEntry[] entries;
    public int count;

    /**
     * The first entry added, and any entry with an empty state set, becomes the default. When the
     * arrays are full, both grow to count plus 10 (for example, from 10 to 20), so indices stay
     * aligned.
     */
    public void addEntry(int[] stateSet, StateEntry entryGroup) {
        if (this.count == 0 || stateSet.length == 0) {
            this.defaultEntry = entryGroup;
        }
        if (this.count >= this.stateSets.length) {
            int length = this.count + 10;
            int[][] numArr = new int[length][];
            System.arraycopy(this.stateSets, 0, numArr, 0, this.count);
            this.stateSets = numArr;
            StateEntry[] entryArr = new StateEntry[length];
            System.arraycopy(this.entries, 0, entryArr, 0, this.count);
            this.entries = entryArr;
        }
        this.stateSets[this.count] = stateSet;
        this.entries[this.count] = entryGroup;
        this.count++;
    }

    /**
     * reset must run before addEntry because the arrays start null; as the first entry, the
     * wildcard entry then becomes the default.
     */
    public StateListBuilder(StateEntry entryGroup) {
        reset();
        addEntry(StateSet.WILD_CARD, entryGroup);
    }

    public final void reset() {
        this.defaultEntry = new StateEntry();
        this.stateSets = new int[10][];
        this.entries = new StateEntry[10];
        this.count = 0;
    }

    /**
     * Leaves both arrays null, so reset has to be called before any addEntry.
     */
    public StateListBuilder() {}
}
