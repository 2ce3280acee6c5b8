/*
 * A width and height packed into one long (width in the high 32 bits, height in the low 32).
 */
package unnamed;

public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }

    public final int getWidth() {
        return (int) (packed >> 32);
    }

    public final int getHeight() {
        return (int) packed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackedSize)) {
            return false;
        }
        PackedSize other = (PackedSize) obj;
        return packed == other.packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return "PackedSize(" + "packed=" + packed + ")";
    }
}
