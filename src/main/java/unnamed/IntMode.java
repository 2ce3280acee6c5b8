/*
 * A mode stored as an int, restored from its saved int.
 */
package unnamed;

public final class IntMode {
    public final int value;

    public IntMode(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntMode)) {
            return false;
        }
        IntMode other = (IntMode) obj;
        return value == other.value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "IntMode(" + "value=" + value + ")";
    }
}
