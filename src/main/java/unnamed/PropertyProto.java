/*
 * Serialized JVM signature of a property: its presence flags and the signature of its backing
 * field.
 */
package unnamed;

public final class PropertyProto {
    public final int flags;
    public final FieldReference field;

    public PropertyProto(int flags, FieldReference field) {
        this.flags = flags;
        this.field = field;
    }
}
