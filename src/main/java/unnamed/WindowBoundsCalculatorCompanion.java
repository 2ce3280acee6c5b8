/*
 * Shared part of the window bounds calculators: the log tag of their warnings.
 */
package unnamed;

public final class WindowBoundsCalculatorCompanion {
    public static final String TAG = "WindowBoundsCalculator";
}
