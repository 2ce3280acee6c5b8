/*
 * Immutable pair of an integer count and a float weight, both fixed at construction.
 */
package unnamed;

public final class WeightedEntry {
    public final int count;
    public final float weight;

    public WeightedEntry(int count, float weight) {
        this.count = count;
        this.weight = weight;
    }
}
