/*
 * First and last element of a list, through the Kotlin standard library (both throw
 * NoSuchElementException on an empty list).
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListAccess {
    private ListAccess() {
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }
}
