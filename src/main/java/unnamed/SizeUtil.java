/*
 * Static size helper handing on to kotlin.collections: the size of a collection, or 10 for any
 * other iterable.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class SizeUtil {
    private SizeUtil() {
    }

    public static int sizeOrDefault(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
