/*
 * A constant of the unsigned type UByte. It keeps the raw signed value as stored; createValue
 * gives the plain ByteValue with the same bits.
 */
package unnamed;

public final class ByteValueKey extends ValueKey {
    public final byte value;

    public ByteValueKey(byte value) {
        this.value = value;
    }

    @Override
    public Object createValue() {
        return new ByteValue(this.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteValueKey && (((ByteValueKey) other).value == this.value);
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "ByteValueKey(value=" + this.value + ")";
    }
}
