/*
 * Returns, on every call, whatever currently sits at the fixed index in the owner's item list,
 * cast to ListItem.
 */
package unnamed;

public final class IndexedItemSupplier implements ItemSupplier {
    public final ElementList owner;
    public final int index;

    public IndexedItemSupplier(ElementList owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object get() {
        Object object = this.owner.getItems().get(this.index);
        return (ListItem) object;
    }
}
