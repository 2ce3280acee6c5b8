/*
 * The window measurement settings in use by default: full bounds, insets included.
 */
package unnamed;

public abstract class WindowMetricsFactory {
    public static final WindowMetricsConfig defaultConfig = new WindowMetricsConfig(new WindowMetricsConfig.Settings(false));
}
