/*
 * Growable argument list for building the argument array of a reflective call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ArgList {
    public final ArrayList items;

    public ArgList(int capacity) {
        this.items = new ArrayList(capacity);
    }

    public void add(Object item) {
        this.items.add(item);
    }

    public void addAll(Object[] values) {
        this.items.addAll(Arrays.asList(values));
    }
}
