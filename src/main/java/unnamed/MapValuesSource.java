/*
 * The values view of an open-addressing hash map, backed by the map's storage.
 */
package unnamed;

public class MapValuesSource {
    public final ScatterMapTable map;

    public MapValuesSource(ScatterMapTable map) {
        this.map = map;
    }
}
