/*
 * A nested annotation used as a constant value.
 */
package unnamed;

public final class SerializedMapValue extends ValueHolder2 {
    public final SerializedMap value;

    public SerializedMapValue(SerializedMap value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Equality rests on the wrapped map alone, and any other ValueHolder2 subclass is never
        // equal to this one, even when it holds an equal map.
        return other instanceof SerializedMapValue && ((SerializedMapValue) other).value.equals(this.value);
    }

    @Override
    public int hashCode() {
        // This hash matches equals, so two holders with equal maps give the same hash.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SerializedMapValue(annotation=" + this.value + ")";
    }
}
