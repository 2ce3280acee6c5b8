/*
 * Growable list of callbacks in insertion order; indexOf uses equals, so equal function
 * references are found.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackVector {
    private final ArrayList<Object> items = new ArrayList<>();

    public final int indexOf(Object callback) {
        return items.indexOf(callback);
    }

    public final void add(Object callback) {
        items.add(callback);
    }

    public final int size() {
        return items.size();
    }

    public final Object[] toArray() {
        return items.toArray();
    }

    public final void clear() {
        items.clear();
    }
}
