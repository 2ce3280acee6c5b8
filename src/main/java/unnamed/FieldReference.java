/*
 * Serialized JVM signature of a field: presence flags (bit 1 name, bit 2 descriptor) and the
 * string-table indices of its name and type descriptor.
 */
package unnamed;

public final class FieldReference {
    public final int flags;
    public final int name;
    public final int desc;

    public FieldReference(int flags, int name, int desc) {
        this.flags = flags;
        this.name = name;
        this.desc = desc;
    }
}
