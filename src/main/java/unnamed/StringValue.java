/*
 * A constant of type String.
 */
package unnamed;

/**
 * Wraps one string so that two instances are equal and hash alike exactly when their strings are
 * equal.
 */
public final class StringValue extends ValueHolder2 {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // A value of any other class is never equal, even if it prints the same text.
        return other instanceof StringValue && ((StringValue) other).value.equals(this.value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "StringValue(value=" + this.value + ")";
    }
}
