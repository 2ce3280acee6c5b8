/*
 * Formats numbers for threshold labels: a percentage without a trailing ".0" (80 gives "80", 12.5
 * gives "12.5").
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class FormatUtils {
    private FormatUtils() {
    }

    public static String formatPercent(float percent) {
        return new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.getDefault())).format(percent);
    }
}
