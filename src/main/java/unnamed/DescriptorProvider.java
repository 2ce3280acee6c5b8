/*
 * A value computed on demand and held only softly: the initial value is kept until the memory it
 * takes is needed, after which get computes the value again with the initializer.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class DescriptorProvider {
    private final ItemSupplier initializer;
    private volatile SoftReference<Object> value;

    public DescriptorProvider(Object initialValue, ItemSupplier initializer) {
        this.initializer = initializer;
        this.value = initialValue == null ? null : new SoftReference<>(initialValue);
    }

    public Object get() {
        SoftReference<Object> reference = this.value;
        Object cached = reference == null ? null : reference.get();
        if (cached != null) {
            return cached;
        }
        Object computed = this.initializer.get();
        this.value = computed == null ? null : new SoftReference<>(computed);
        return computed;
    }
}
