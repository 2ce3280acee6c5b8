/*
 * Iterates the keys of an EntryMap as they were when iteration began, through a path of cursors:
 * the first cursor walks the keys (the others stand ready for nested key arrays). remove deletes
 * the last returned key from the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ValueIterator implements Iterator {
    public final EntryMap map;
    public final ArrayPlaceholder[] path;
    private Object last;
    private boolean hasLast;

    public ValueIterator(EntryMap map, ArrayPlaceholder[] path) {
        this.map = map;
        this.path = path;
        Object[] keys = map.snapshotKeys();
        path[0].reset(keys, keys.length);
    }

    @Override
    public boolean hasNext() {
        return this.path[0].hasNextItem();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.last = this.path[0].nextItem();
        this.hasLast = true;
        return this.last;
    }

    @Override
    public void remove() {
        if (!this.hasLast) {
            throw new IllegalStateException();
        }
        this.map.removeKey(this.last);
        this.hasLast = false;
    }
}
