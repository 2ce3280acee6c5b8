/*
 * Static map helper handing on to kotlin.collections: mapCapacity gives the hash map capacity that
 * holds the expected number of entries without rehashing.
 */
package unnamed;

import kotlin.collections.MapsKt;

public final class MapUtil {
    private MapUtil() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
