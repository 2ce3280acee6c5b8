/*
 * Screen density of a context, for converting sizes packed into longs between pixels and
 * density-independent pixels. Packed sizes keep the width in the high 32 bits and the height in
 * the low 32: as ints for whole pixels and dps, as float bits for fractional ones.
 */
package unnamed;

public final class ScreenDensity {
    public final float density;

    public ScreenDensity(float density) {
        this.density = density;
    }

    /**
     * Packed int size to the same size as packed floats.
     */
    public static long toFloatSize(long intSize) {
        float width = (int) (intSize >> 32);
        float height = (int) intSize;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    /**
     * Packed float size in pixels to packed float size in dp.
     */
    public final long toDpSize(long floatSize) {
        float width = Float.intBitsToFloat((int) (floatSize >> 32)) / density;
        float height = Float.intBitsToFloat((int) floatSize) / density;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    /**
     * Packed int size in dp to packed float size in pixels.
     */
    public final long toSize(long dpSize) {
        float width = (int) (dpSize >> 32) * density;
        float height = (int) dpSize * density;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
