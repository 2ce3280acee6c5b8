/*
 * Settings for measuring a window: whether insets are subtracted from the bounds.
 */
package unnamed;

public final class WindowMetricsConfig {
    public final Settings settings;

    public WindowMetricsConfig(Settings settings) {
        this.settings = settings;
    }

    /**
     * What the measurement includes.
     */
    public static final class Settings {
        public final boolean excludeInsets;

        public Settings(boolean excludeInsets) {
            this.excludeInsets = excludeInsets;
        }
    }
}
