/*
 * Reads the screen density of a context.
 */
package unnamed;

import android.content.Context;

public abstract class DensityUtil {
    public static ScreenDensity fromContext(Context context) {
        return new ScreenDensity(context.getResources().getDisplayMetrics().density);
    }
}
