/*
 * A constant of the unsigned type UInt. It keeps the raw signed value as stored; createValue gives
 * the plain IntValue with the same bits.
 */
package unnamed;

public final class IntValueKey extends ValueKey {
    public final int value;

    public IntValueKey(int value) {
        this.value = value;
    }

    @Override
    public Object createValue() {
        return new IntValue(this.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntValueKey && (((IntValueKey) other).value == this.value);
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "IntValueKey(value=" + this.value + ")";
    }
}
