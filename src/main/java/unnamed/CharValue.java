/*
 * A constant of type Char.
 */
package unnamed;

/**
 * Wraps one char constant whose equality and hash code rest on that char alone, so two CharValue
 * objects holding 'a' are equal and print as CharValue(value=a).
 */
public final class CharValue extends ValueHolder2 {
    public final char value;

    public CharValue(char value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CharValue && ((CharValue) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Character.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "CharValue(value=" + this.value + ")";
    }
}
