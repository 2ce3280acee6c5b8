/*
 * A deferred computation that produces one value when get is called.
 */
package unnamed;

public interface Producer extends ItemSupplier {
    @Override
    Object get();
}
