/*
 * An RGB fill colour for a content stream, each component from 0 to 1.
 */
package unnamed;

import android.graphics.Color;

/**
 * Holds a fill colour as three float components. The int constructor divides each 8-bit channel by
 * 255, so 0xFF8000 gives red 1, green 128/255 ≈ 0.502 and blue 0. Two colours are equal when all
 * three components compare equal with ==. hashCode folds the components' Float hashes with factor
 * 31 in red, green, blue order, and toString lists them in that same order.
 */
public final class PdfColor {
    public final float red;
    public final float green;
    public final float blue;

    public PdfColor(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * From an Android colour int; the alpha is ignored.
     */
    public PdfColor(int color) {
        this(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PdfColor)) {
            return false;
        }
        PdfColor that = (PdfColor) other;
        return that.red == this.red && that.green == this.green && that.blue == this.blue;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(this.red) * 31 + Float.hashCode(this.green)) * 31 + Float.hashCode(this.blue);
    }

    @Override
    public String toString() {
        return "PdfColor(red=" + this.red + ", green=" + this.green + ", blue=" + this.blue + ")";
    }
}
