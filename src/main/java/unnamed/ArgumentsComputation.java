/*
 * Computes the argument values of an annotation that declares no parameters: always an empty map.
 */
package unnamed;

import java.util.Collections;

public final class ArgumentsComputation implements ItemSupplier {
    public static final ArgumentsComputation INSTANCE = new ArgumentsComputation();

    private ArgumentsComputation() {
    }

    @Override
    public Object get() {
        return Collections.emptyMap();
    }
}
