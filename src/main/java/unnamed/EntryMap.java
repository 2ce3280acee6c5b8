/*
 * Mutable map whose entry and key sets are live MapCollectionView views. Entries keep the order
 * in which their keys were first put; count is the number of entries.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EntryMap extends AbstractMap {
    final LinkedHashMap storage = new LinkedHashMap();
    public int count;

    public EntryMap() {
    }

    @Override
    public Object get(Object key) {
        return this.storage.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return this.storage.containsKey(key);
    }

    @Override
    public Object put(Object key, Object value) {
        Object old = this.storage.put(key, value);
        this.count = this.storage.size();
        return old;
    }

    @Override
    public Object remove(Object key) {
        Object old = this.storage.remove(key);
        this.count = this.storage.size();
        return old;
    }

    /**
     * Removes key only while it still maps to value.
     */
    @Override
    public boolean remove(Object key, Object value) {
        boolean removed = this.storage.remove(key, value);
        this.count = this.storage.size();
        return removed;
    }

    @Override
    public void clear() {
        this.storage.clear();
        this.count = 0;
    }

    @Override
    public Set entrySet() {
        return new MapCollectionView(0, this);
    }

    @Override
    public Set keySet() {
        return new MapCollectionView(1, this);
    }

    /**
     * Removal of one key through an iterator of a view.
     */
    void removeKey(Object key) {
        remove(key);
    }

    Map.Entry[] snapshotEntries() {
        Map.Entry[] entries = new Map.Entry[this.storage.size()];
        int i = 0;
        for (Object item : this.storage.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            entries[i++] = new SimpleEntry(entry.getKey(), entry.getValue());
        }
        return entries;
    }

    Object[] snapshotKeys() {
        return this.storage.keySet().toArray();
    }
}
