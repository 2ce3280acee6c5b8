/*
 * The shared empty, unmodifiable collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;

public final class EmptyCollection {
    /**
     * Immutable, so add or remove through this shared list throws UnsupportedOperationException.
     */
    public static final Collection INSTANCE = Collections.emptyList();

    private EmptyCollection() {
    }
}
