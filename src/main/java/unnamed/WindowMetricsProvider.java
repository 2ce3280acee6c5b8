/*
 * Entry point for window measurements; picks the calculator for the running API level.
 */
package unnamed;

import android.os.Build;

public final class WindowMetricsProvider {
    public static final WindowMetricsProvider INSTANCE = new WindowMetricsProvider();

    private WindowMetricsProvider() {
    }

    public final LegacyCalculator calculator() {
        int sdk = Build.VERSION.SDK_INT;
        return sdk >= 34 ? Tier34Calculator.INSTANCE : sdk >= 30 ? Tier30Calculator.INSTANCE : LegacyCalculator.INSTANCE;
    }
}
