/*
 * Wraps a packed long colour value as a uj2 style; the float from c(), equality and the text form
 * all come from ft helpers applied to that long.
 */
package unnamed;

public final class ColorStyle implements uj2 {
    public final long value;

    public ColorStyle(long value) {
        this.value = value;
        // The value 16 is reported through dq0.a with a message that sends callers to
        // TextForegroundStyle.Unspecified.
        if (value == 16) {
            dq0.a("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override
    public final eq2 b0() {
        return null;
    }

    @Override
    public final float c() {
        return ft.c(this.value);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorStyle)) {
            return false;
        }
        // Equality is decided by ft.b on the two longs, while hashCode hashes the long directly.
        return ft.b(this.value, ((ColorStyle) obj).value);
    }

    @Override
    public final long g() {
        return this.value;
    }

    public final int hashCode() {
        int i = ft.g;
        return Long.hashCode(this.value);
    }

    public final String toString() {
        return "ColorStyle(value=" + ((Object) ft.h(this.value)) + ')';
    }
}
