/*
 * Process-wide resources: the asset manager the report builder registers for PDF resources, and
 * integer system properties with a default and a range check (as kotlinx.coroutines reads its
 * tuning properties).
 */
package unnamed;

import android.content.res.AssetManager;

public final class ResourceHelper {
    /**
     * Set by every new ReportBuilder, so the last one wins.
     */
    public static AssetManager assetManager;

    private ResourceHelper() {
    }

    /**
     * Reads the int system property name, which must lie from 1 to Integer.MAX_VALUE. defaultsMask
     * is the default-argument mask of the call, and every caller leaves both bounds at these
     * defaults. A missing property gives defaultValue.
     */
    public static int getIntProperty(int defaultValue, int defaultsMask, String name) {
        int minValue = 1;
        int maxValue = Integer.MAX_VALUE;
        String text;
        try {
            text = System.getProperty(name);
        } catch (SecurityException e) {
            text = null;
        }
        if (text == null) {
            return defaultValue;
        }
        long value;
        try {
            value = Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + text + "'");
        }
        if (value < minValue || value > maxValue) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + value + "'");
        }
        return (int) value;
    }
}
