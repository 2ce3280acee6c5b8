/*
 * Knows which item positions of a list are visible and whether an item's state has settled.
 * Positions are marked visible or settled by the list as it lays items out.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public final class ItemStateTracker {
    private final HashSet<Integer> visible = new HashSet<>();
    private final HashMap<Integer, State> states = new HashMap<>();

    public final void setVisible(int position, boolean isVisible) {
        if (isVisible) {
            visible.add(position);
        } else {
            visible.remove(position);
        }
    }

    public final boolean isItemVisible(int position) {
        return visible.contains(position);
    }

    public final State stateAt(int position) {
        State state = states.get(position);
        if (state == null) {
            state = new State();
            states.put(position, state);
        }
        return state;
    }

    /**
     * Whether an item has stopped moving or changing.
     */
    public static final class State {
        public boolean settled;

        public final boolean isSettled() {
            return settled;
        }
    }

    /**
     * Owner of a tracker; the tracker is null until items have been laid out.
     */
    public static class Host {
        public ItemStateTracker tracker;
    }
}
