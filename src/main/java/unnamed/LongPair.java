/*
 * Two packed values kept together, for example the two ends of a range.
 */
package unnamed;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongPair)) {
            return false;
        }
        LongPair other = (LongPair) obj;
        // Compares both longs exactly, and order matters, so (1, 2) differs from (2, 1).
        return first == other.first && second == other.second;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with factor 31: first 1 and second 2 give 1 * 31 + 2 = 33, while
        // (2, 1) gives 63.
        return Long.hashCode(first) * 31 + Long.hashCode(second);
    }

    @Override
    public String toString() {
        return "LongPair(" + "first=" + first + ", " + "second=" + second + ")";
    }
}
