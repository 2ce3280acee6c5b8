/*
 * Presents an EntryMap as a live collection: kind 0 acts as its entry set and any other kind acts
 * as its key set. Reads, removals and clear go straight to the backing map, so changes show both
 * ways, while add is refused for every kind. Size is always the map's count.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapCollectionView extends AbstractMapCollection {

    public final int kind;
    public final EntryMap value;

    public MapCollectionView(int i, EntryMap map) {
        super(0);
        this.kind = i;
        this.value = map;
    }

    @Override
    public int getSize() {
        switch (this.kind) {
            case 0:
                return this.value.count;
            default:
                return this.value.count;
        }
    }

    @Override
    public boolean add(Object element) {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) element;
                // Adding through the view is unsupported in both modes, so entries have to go in
                // through the map itself.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void clear() {
        switch (this.kind) {
            case 0:
                this.value.clear();
                return;
            default:
                this.value.clear();
                return;
        }
    }

    @Override
    public boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                boolean z = false;
                if (!(element instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) element;
                Object obj = this.value.get(entry.getKey());
                // A null mapped value is ambiguous, so a null-valued entry matches only when the
                // key is actually present; for example, entry (k, null) counts as contained when k
                // maps to null, but not when k is absent.
                if (obj != null) {
                    if (obj.equals(entry.getValue())) {
                        z = true;
                    }
                } else if (entry.getValue() == null && this.value.containsKey(entry.getKey())) {
                    z = true;
                }

                return z;
            default:
                return this.value.containsKey(element);
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 0:
                EntryMap map = this.value;
                return new EntryIterator(map);
            default:
                // Key iteration hands ValueIterator the map plus eight new Placeholder(1) objects.
                ArrayPlaceholder[] placeholders = new ArrayPlaceholder[8];
                for (int i = 0; i < 8; i++) {
                    placeholders[i] = new Placeholder(1);
                }
                EntryMap map2 = this.value;
                return new ValueIterator(map2, placeholders);
        }
    }

    @Override
    public boolean remove(Object element) {
        int i = this.kind;
        boolean z = false;
        switch (i) {
            case 0:
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    // Removal needs both the key and the value to match through the map's
                    // two-argument remove, so an entry whose value has since changed is left in
                    // place.
                    z = this.value.remove(key, value);
                }
                return z;
            default:
                EntryMap map = this.value;
                // The containsKey check lets the method report whether anything was removed, since
                // the result of the single-argument remove is not used.
                if (map.containsKey(element)) {
                    map.remove(element);
                    z = true;
                }
                return z;
        }
    }
}
