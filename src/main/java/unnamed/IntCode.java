/*
 * A code stored as an int, restored from its saved int.
 */
package unnamed;

public final class IntCode {
    public final int value;

    public IntCode(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntCode)) {
            return false;
        }
        IntCode other = (IntCode) obj;
        return value == other.value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "IntCode(" + "value=" + value + ")";
    }
}
