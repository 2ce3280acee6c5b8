/*
 * A constant of type Long.
 */
package unnamed;

public final class LongValue extends ValueHolder2 {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        // Only another LongValue of the same number matches; other holder classes never do.
        return obj instanceof LongValue && this.value == ((LongValue) obj).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Prints the number with a conversion suffix, so 5 gives "5.toLong()".
        return this.value + ".toLong()";
    }
}
