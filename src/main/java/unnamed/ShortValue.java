/*
 * A constant of type Short.
 */
package unnamed;

public final class ShortValue extends ValueHolder2 {
    public final short value;

    public ShortValue(short value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Only another ShortValue with the same 16-bit number is equal to this one.
        return other instanceof ShortValue && ((ShortValue) other).value == this.value;
    }

    @Override
    public int hashCode() {
        // Short.hashCode widens the value to int and keeps the sign, so a value of -1 hashes to
        // -1.
        return Short.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "ShortValue(value=" + this.value + ")";
    }
}
