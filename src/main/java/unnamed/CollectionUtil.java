/*
 * Static array and collection helpers handing on to kotlin.collections: sets and sequences over
 * arrays, index and membership lookups, and copying part of an int array into another.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;
import kotlin.sequences.Sequence;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static Set setOf(Object[] elements) {
        return SetsKt.setOf(elements);
    }

    public static Set toSet(Object[] elements) {
        return ArraysKt.toSet(elements);
    }

    public static Sequence asSequence(Object[] elements) {
        return ArraysKt.asSequence(elements);
    }

    public static int indexOf(Object element, Object[] elements) {
        return ArraysKt.indexOf(elements, element);
    }

    public static boolean contains(Object element, Object[] elements) {
        return ArraysKt.contains(elements, element);
    }

    /**
     * Copies source[startIndex until endIndex] into destination from destinationOffset.
     */
    public static int[] copy(int destinationOffset, int startIndex, int endIndex, int[] source, int[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }
}
