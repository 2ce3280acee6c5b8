/*
 * A sort key made of one rank; lower ranks sort first.
 */
package unnamed;

public final class SortKey {
    public final int rank;

    public SortKey(int rank) {
        this.rank = rank;
    }
}
