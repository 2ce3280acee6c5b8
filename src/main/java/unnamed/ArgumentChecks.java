/*
 * Static helpers for numbers handed on to the Kotlin standard library: radix check, rounding to
 * the nearest int, decimal formatting without trailing zeros, long equality, and type equality
 * under a comparison policy.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import kotlin.math.MathKt;
import kotlin.text.CharsKt;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /** At most two decimals, none when the value is whole: 80.0 gives "80", 12.345 gives "12.35". */
    public static String formatDecimal(float value) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value);
    }

    public static boolean isEqual(long first, long second) {
        return first == second;
    }

    public static boolean typesEqual(TypeComparison comparison, BoundType first, BoundType second) {
        return comparison.equalTypes(first, second);
    }
}
