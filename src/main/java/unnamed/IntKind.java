/*
 * A value of an int-backed kind, restored from its saved int.
 */
package unnamed;

public final class IntKind {
    public final int value;

    public IntKind(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntKind)) {
            return false;
        }
        IntKind other = (IntKind) obj;
        return value == other.value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "IntKind(" + "value=" + value + ")";
    }
}
