/*
 * Casts that give null instead of failing: asEntry gives the object as a property entry, or null
 * when it is not one.
 */
package unnamed;

public final class TypeCasts {
    private TypeCasts() {
    }

    public static BaseEntry asEntry(Object obj) {
        return obj instanceof BaseEntry ? (BaseEntry) obj : null;
    }
}
