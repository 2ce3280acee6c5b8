/*
 * A writable property entry: its setter accessor is created on first use and kept in
 * delegateLazy.
 */
package unnamed;

public abstract class FlowOwner extends BaseEntry implements AccessorTarget {
    public final LazyValue delegateLazy;

    public FlowOwner(Registry registry, Descriptor descriptor) {
        super(registry, descriptor);
        this.delegateLazy = new LazyValue(new ItemSupplier() {
            @Override
            public Object get() {
                return new DelegatingFlowCollector(FlowOwner.this);
            }
        });
    }
}
