/*
 * A float amount with its unit (OffsetEntry), packed into one long: the unit's ordinal in the high
 * 32 bits and the float's bits in the low 32. entries lists the possible units.
 */
package unnamed;

public final class PackedOffset {
    public static final OffsetEntry[] entries = OffsetEntry.values();

    public final long packed;

    public PackedOffset(long packed) {
        this.packed = packed;
    }

    public static PackedOffset of(float value, OffsetEntry unit) {
        return new PackedOffset(((long) unit.ordinal() << 32) | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL));
    }

    public final float getValue() {
        return Float.intBitsToFloat((int) packed);
    }

    public final OffsetEntry getUnit() {
        return entries[(int) (packed >>> 32)];
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PackedOffset && ((PackedOffset) obj).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return getValue() + "." + getUnit();
    }
}
