/*
 * Makes lazy values. Every LazyValue computes its value once under its own lock, which also meets
 * what the PUBLICATION and NONE thread-safety modes ask for.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class Lazies {
    private Lazies() {
    }

    public static LazyValue lazy(LazyThreadSafetyMode mode, ItemSupplier initializer) {
        mode.getClass();
        return new LazyValue(initializer);
    }
}
