/*
 * Wraps a packed long colour value as a text foreground style; the alpha, equality and the text form
 * all come from ColorValue helpers applied to that long.
 */
package unnamed;

import android.graphics.Shader;

public final class ColorStyle implements TextForegroundStyle {
    public final long value;

    public ColorStyle(long value) {
        this.value = value;
        // The value 16 is reported through ErrorReporter.illegalArgument with a message that sends callers to
        // TextForegroundStyle.Unspecified.
        if (value == 16) {
            ErrorReporter.illegalArgument("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override
    public final Shader getBrush() {
        return null;
    }

    @Override
    public final float getAlpha() {
        return ColorValue.alpha(this.value);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorStyle)) {
            return false;
        }
        // Equality is decided by ColorValue.equals on the two longs, while hashCode hashes the long directly.
        return ColorValue.equals(this.value, ((ColorStyle) obj).value);
    }

    @Override
    public final long getColor() {
        return this.value;
    }

    public final int hashCode() {
        int i = ColorValue.initMarker;
        return Long.hashCode(this.value);
    }

    public final String toString() {
        return "ColorStyle(value=" + ((Object) ColorValue.toString(this.value)) + ')';
    }
}
