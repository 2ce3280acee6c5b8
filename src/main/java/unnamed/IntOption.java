/*
 * An option stored as an int, restored from its saved int.
 */
package unnamed;

public final class IntOption {
    public final int value;

    public IntOption(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntOption)) {
            return false;
        }
        IntOption other = (IntOption) obj;
        return value == other.value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "IntOption(" + "value=" + value + ")";
    }
}
