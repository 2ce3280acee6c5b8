/*
 * Read-only collection whose elements are computed on first use: the supplier's collection is
 * fetched once, under the store's lock, and every later read goes to that collection.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public abstract class AbstractCollectionView extends AbstractCollection {
    public final ItemStore store;
    public final ItemSupplier supplier;
    private Collection items;

    public AbstractCollectionView(ItemStore store, ItemSupplier supplier) {
        this.store = store;
        this.supplier = supplier;
    }

    /**
     * The supplier's collection, computed on the first call.
     */
    public final Collection getItems() {
        synchronized (this.store.lock) {
            if (this.items == null) {
                this.items = (Collection) this.supplier.invoke();
            }
            return this.items;
        }
    }

    @Override
    public Iterator iterator() {
        Iterator iterator = getItems().iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public Object next() {
                return iterator.next();
            }
        };
    }

    @Override
    public int size() {
        return getItems().size();
    }
}
