/*
 * Iterates the entries of an EntryMap as they were when iteration began; remove deletes the last
 * returned entry's key from the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class EntryIterator implements Iterator {
    public final EntryMap map;
    private final Map.Entry[] entries;
    private int index;
    private Map.Entry last;

    public EntryIterator(EntryMap map) {
        this.map = map;
        this.entries = map.snapshotEntries();
    }

    @Override
    public boolean hasNext() {
        return this.index < this.entries.length;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.last = this.entries[this.index++];
        return this.last;
    }

    @Override
    public void remove() {
        if (this.last == null) {
            throw new IllegalStateException();
        }
        this.map.removeKey(this.last.getKey());
        this.last = null;
    }
}
