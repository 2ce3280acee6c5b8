/*
 * Default starting capacity of the vectors that record remembered entries.
 */
package unnamed;

public final class CollectionDefaults {
    public static final int capacity = 16;

    private CollectionDefaults() {
    }
}
