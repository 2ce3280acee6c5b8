/*
 * Growable array of slots: items holds the entries in the order they were recorded and size
 * counts them; the array doubles when it is full.
 */
package unnamed;

import java.util.Arrays;

public final class SlotTable {
    public Object[] items;
    public int size;

    public SlotTable(Object[] items) {
        this.items = items;
    }

    public final void record(Object item) {
        if (size == items.length) {
            items = Arrays.copyOf(items, Math.max(1, size * 2));
        }
        items[size++] = item;
    }

    public final void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }
}
