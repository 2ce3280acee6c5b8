/*
 * Static array helper handing on to kotlin.collections: copyOfRange copies the elements from
 * fromIndex up to toIndex into a new array.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class ArrayCopies {
    private ArrayCopies() {
    }

    public static Object[] copyOfRange(Object[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }
}
