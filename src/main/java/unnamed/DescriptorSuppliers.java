/*
 * Makes the soft, recomputable holder of a descriptor from the descriptor known so far (may be
 * null) and the initializer that finds it again.
 */
package unnamed;

public final class DescriptorSuppliers {
    private DescriptorSuppliers() {
    }

    public static DescriptorProvider create(Descriptor initial, ItemSupplier initializer) {
        return new DescriptorProvider(initial, initializer);
    }
}
