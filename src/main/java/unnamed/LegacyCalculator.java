/*
 * Measures the window of a context below API 30: the display's real size, less the system bars
 * only when the settings ask to exclude insets (then the app-usable display size is used).
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.WindowManager;

public class LegacyCalculator {
    public static final LegacyCalculator INSTANCE = new LegacyCalculator();

    protected LegacyCalculator() {
    }

    public WindowMetricsResult computeMetrics(ContextWrapper context, WindowMetricsConfig.Settings settings) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point size = new Point();
        if (settings.excludeInsets) {
            display.getSize(size);
        } else {
            display.getRealSize(size);
        }
        return new WindowMetricsResult(new Rect(0, 0, size.x, size.y));
    }
}
