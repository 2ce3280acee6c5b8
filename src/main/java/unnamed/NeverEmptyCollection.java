/*
 * Collection view over an item store that always reports itself non-empty, whatever the store
 * holds.
 */
package unnamed;

public final class NeverEmptyCollection extends AbstractCollectionView {
    public NeverEmptyCollection(ItemStore itemStore, ItemSupplier itemSupplier) {
        super(itemStore, itemSupplier);
        // Calling getClass on the store throws NullPointerException for a null store, so
        // construction fails fast.
        itemStore.getClass();
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
