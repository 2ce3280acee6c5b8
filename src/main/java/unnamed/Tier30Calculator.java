/*
 * Measures the window of a context on API 30 to 33 from the window manager's current metrics,
 * less the system bar insets when the settings ask for it.
 */
package unnamed;

import android.content.ContextWrapper;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

public class Tier30Calculator extends LegacyCalculator {
    public static final Tier30Calculator INSTANCE = new Tier30Calculator();

    protected Tier30Calculator() {
    }

    protected WindowManager windowManager(ContextWrapper context) {
        return context.getSystemService(WindowManager.class);
    }

    @Override
    public WindowMetricsResult computeMetrics(ContextWrapper context, WindowMetricsConfig.Settings settings) {
        WindowMetrics metrics = windowManager(context).getCurrentWindowMetrics();
        Rect bounds = new Rect(metrics.getBounds());
        if (settings.excludeInsets) {
            Insets insets = metrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            bounds.set(bounds.left + insets.left, bounds.top + insets.top, bounds.right - insets.right, bounds.bottom - insets.bottom);
        }
        return new WindowMetricsResult(bounds);
    }
}
