/*
 * Map key holding one long. createValue builds a new LongValue from it on each call, and equals
 * and hashCode compare only that long, so keys with equal values are interchangeable.
 */
package unnamed;

public final class LongValueKey extends ValueKey {
    public final long value;

    public LongValueKey(long value) {
        this.value = value;
    }

    @Override
    public Object createValue() {
        return new LongValue(this.value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LongValueKey)) {
            return false;
        } else {
            LongValueKey that = (LongValueKey)other;
            return this.value == that.value;
        }
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }
}
