/*
 * An array constant: the decoded values of its elements, in order.
 */
package unnamed;

public final class ListValue extends ValueHolder2 {
    public final java.util.List value;

    public ListValue(java.util.List value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Equal when both element lists hold equal values in the same order; objects of other
        // classes never match.
        return other instanceof ListValue && ((ListValue) other).value.equals(this.value);
    }

    @Override
    public int hashCode() {
        // Hashes the list alone, so constants that are equal by equals also hash alike.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ListValue(elements=" + this.value + ")";
    }
}
