/*
 * A colour packed into a long. An sRGB colour keeps its ARGB int in the high 32 bits and colour
 * space id 0 in the low 6 bits; other colour spaces keep a 10-bit alpha at bit 6 and the id in
 * the low 6 bits. unspecified (16) stands for "no colour set".
 */
package unnamed;

import java.util.Locale;

public final class ColorValue {
    /**
     * Read by callers before the constants, so the class is initialised first.
     */
    public static final int initMarker = 0;
    public static final long unspecified = 16L;

    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static long fromArgb(int argb) {
        return ((long) argb) << 32;
    }

    public static float alpha(long value) {
        if ((value & 0x3FL) == 0L) {
            return ((value >>> 56) & 0xFFL) / 255.0f;
        }
        return ((value >>> 6) & 0x3FFL) / 1023.0f;
    }

    public static boolean equals(long first, long second) {
        return first == second;
    }

    public static String toString(long value) {
        if (value == unspecified) {
            return "Color.Unspecified";
        }
        if ((value & 0x3FL) == 0L) {
            int argb = (int) (value >>> 32);
            return String.format(Locale.ROOT, "Color(%.3f, %.3f, %.3f, %.3f, sRGB)",
                    ((argb >> 16) & 0xFF) / 255.0f, ((argb >> 8) & 0xFF) / 255.0f, (argb & 0xFF) / 255.0f, alpha(value));
        }
        return "Color(" + Long.toHexString(value) + ")";
    }
}
