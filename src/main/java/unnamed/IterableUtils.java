/*
 * Size of an iterable when it is a collection, else a default of 10, as the Kotlin standard
 * library uses for a new list's capacity.
 */
package unnamed;

import java.util.Collection;

public final class IterableUtils {
    private IterableUtils() {
    }

    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
