/*
 * An x, y point packed into one long as the bits of two floats (x high, y low).
 */
package unnamed;

/**
 * Holds a point as one long value, built by of and read back by getX and getY; equality and
 * hashing use the raw bits, so 0.0f and -0.0f differ.
 */
public final class PackedPoint {
    public final long packed;

    public PackedPoint(long packed) {
        this.packed = packed;
    }

    public static PackedPoint of(float x, float y) {
        // The mask stops a negative y from sign-extending over x: -1f (0xBF800000) would otherwise
        // become 0xFFFFFFFFBF800000.
        return new PackedPoint(((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL));
    }

    public final float getX() {
        // The int cast keeps only the shifted-down high half, so the sign-extension from >> does
        // not matter.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public final float getY() {
        return Float.intBitsToFloat((int) packed);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackedPoint)) {
            return false;
        }
        PackedPoint other = (PackedPoint) obj;
        // Compares the bit patterns, not float values, so two NaNs with the same bits are equal.
        return packed == other.packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return "PackedPoint(" + "packed=" + packed + ")";
    }
}
