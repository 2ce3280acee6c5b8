/*
 * Position of a walk over a hash set's slots: current is the slot of the element given last (-1
 * before the first), which a removal through the walk deletes.
 */
package unnamed;

public final class ScatterSetIterator {
    public int current = -1;

    public ScatterSetIterator() {
    }
}
