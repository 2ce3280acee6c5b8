/*
 * Two floats kept together, for example a horizontal and a vertical scale.
 */
package unnamed;

public final class FloatPair {
    public final float first;
    public final float second;

    public FloatPair(float first, float second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatPair)) {
            return false;
        }
        FloatPair other = (FloatPair) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with the Float.hashCode values combined below.
        return Float.compare(first, other.first) == 0 && Float.compare(second, other.second) == 0;
    }

    @Override
    public int hashCode() {
        // Multiplying the first hash by 31 makes order count, so (1f, 2f) and (2f, 1f) hash
        // differently; int overflow simply wraps.
        return Float.hashCode(first) * 31 + Float.hashCode(second);
    }

    @Override
    public String toString() {
        return "FloatPair(" + "first=" + first + ", " + "second=" + second + ")";
    }
}
