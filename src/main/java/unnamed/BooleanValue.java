/*
 * A constant of type Boolean.
 */
package unnamed;

/**
 * Holds a Boolean constant as a primitive flag. Two instances are equal exactly when their flags
 * match, and hashCode uses Boolean.hashCode, so equal instances hash alike: true gives 1231 and
 * false gives 1237.
 */
public final class BooleanValue extends ValueHolder2 {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BooleanValue && ((BooleanValue) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "BooleanValue(value=" + this.value + ")";
    }
}
