/*
 * Static collection helper handing on to kotlin.collections: plus gives a new list with the
 * elements of a collection followed by those of an iterable.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionOps {
    private CollectionOps() {
    }

    public static List plus(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }
}
