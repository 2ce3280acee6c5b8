/*
 * A constant of the unsigned type UShort. It keeps the raw signed value as stored; createValue
 * gives the plain ShortValue with the same bits.
 */
package unnamed;

public final class ShortValueKey extends ValueKey {
    public final short value;

    public ShortValueKey(short value) {
        this.value = value;
    }

    @Override
    public Object createValue() {
        return new ShortValue(this.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ShortValueKey && (((ShortValueKey) other).value == this.value);
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "ShortValueKey(value=" + this.value + ")";
    }
}
