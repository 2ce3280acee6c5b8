/*
 * A collection view that is backed by an open-addressing hash set's storage.
 */
package unnamed;

public class ScatterSetOwner {
    public final ScatterSetTable set;

    public ScatterSetOwner(ScatterSetTable set) {
        this.set = set;
    }
}
