/*
 * A text shadow: packed colour, packed offset and blur radius.
 */
package unnamed;

public final class ShadowValue {
    public final long color;
    public final long offset;
    public final float blurRadius;

    public ShadowValue(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowValue)) {
            return false;
        }
        ShadowValue other = (ShadowValue) obj;
        // Float.compare counts two NaN radii as equal and tells 0.0f apart from -0.0f, unlike ==,
        // which keeps equals in step with Float.hashCode.
        return color == other.color && offset == other.offset && Float.compare(blurRadius, other.blurRadius) == 0;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds each 64-bit field into 32 bits; for example, color 1, offset 2 and
        // radius 0f give 1*31 + 2*31 + 0 = 93.
        return Long.hashCode(color) * 31 + Long.hashCode(offset) * 31 + Float.hashCode(blurRadius);
    }

    @Override
    public String toString() {
        return "ShadowValue(" + "color=" + color + ", " + "offset=" + offset + ", " + "blurRadius=" + blurRadius + ")";
    }
}
