/*
 * A collection view (keys or entries) backed by an open-addressing hash map's storage.
 */
package unnamed;

public class ValueOwner {
    public final ScatterMapTable table;

    public ValueOwner(ScatterMapTable table) {
        this.table = table;
    }
}
