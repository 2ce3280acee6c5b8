/*
 * Static list helpers handing on to the Kotlin standard library: first returns the first element
 * and throws NoSuchElementException for an empty list.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListHelpers {
    private ListHelpers() {
    }

    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
