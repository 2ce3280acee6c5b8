/*
 * Static collection helper handing on to kotlin.collections: sizeOrDefault gives the size of a
 * collection, or 10 for any other iterable.
 */
package unnamed;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static int sizeOrDefault(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
