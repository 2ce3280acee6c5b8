/*
 * A constant of type Byte.
 */
package unnamed;

/**
 * Holds a Byte constant as a signed byte. Equality compares only that byte, and Byte.hashCode
 * returns the byte's int value, so a stored -1 hashes to -1.
 */
public final class ByteValue extends ValueHolder2 {
    public final byte value;

    public ByteValue(byte value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteValue && ((ByteValue) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Byte.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "ByteValue(value=" + this.value + ")";
    }
}
