/*
 * Collection helpers of the change notifier, handing on to the Kotlin collection functions: a
 * list of the given sets, and a one-element list holding a set.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class ViewExtensionsKt {
    private ViewExtensionsKt() {
    }

    public static List<Set> setOf(Set[] sets) {
        return CollectionsKt.listOf(sets);
    }

    public static List<Object> asIterable(Object element) {
        return CollectionsKt.listOf(element);
    }
}
