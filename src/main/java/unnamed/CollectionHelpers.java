/*
 * Static collection helpers handed on to the Kotlin runtime where it has them: sizeHint is the
 * size of a collection or 10 for other iterables, singleOrNull the only element or null, and
 * reverseIndex maps an index of a reversed view to the index in the list behind it.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static int sizeHint(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    public static Object singleOrNull(Iterable iterable) {
        return CollectionsKt.singleOrNull(iterable);
    }

    /**
     * For a reversed view of list, index 0 is the list's last element.
     */
    public static int reverseIndex(int index, List list) {
        int lastIndex = list.size() - 1;
        if (index < 0 || index > lastIndex) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0.." + lastIndex + "].");
        }
        return lastIndex - index;
    }
}
