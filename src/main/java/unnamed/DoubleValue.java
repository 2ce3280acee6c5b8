/*
 * A constant of type Double.
 */
package unnamed;

public final class DoubleValue extends ValueHolder2 {
    public final double value;

    public DoubleValue(double value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Uses Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches the bit-based hash below.
        return other instanceof DoubleValue && Double.compare(((DoubleValue) other).value, this.value) == 0;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: values that compare as equal give the same hash.
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "DoubleValue(value=" + this.value + ")";
    }
}
