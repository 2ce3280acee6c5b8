/*
 * A boolean flag stored as one bit of a serialized flags word. PACKED is the first bit of a
 * constant value's flags, set when the number is of an unsigned type.
 */
package unnamed;

public final class ProtoFlags {
    public static final ProtoFlags PACKED = new ProtoFlags(0);

    public final int offset;

    public ProtoFlags(int offset) {
        this.offset = offset;
    }

    public boolean get(int flags) {
        return (flags & (1 << this.offset)) != 0;
    }
}
