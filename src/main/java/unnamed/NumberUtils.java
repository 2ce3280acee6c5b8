/*
 * Number helpers of the Kotlin standard library: rounding a float to the nearest int and checking
 * that a radix is one Character.digit accepts.
 */
package unnamed;

import kotlin.math.MathKt;
import kotlin.text.CharsKt;

public final class NumberUtils {
    private NumberUtils() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
