/*
 * Measures the window of a context on API 34 and up; the window manager is taken from the
 * context itself, which there may be a window context of its own.
 */
package unnamed;

import android.content.ContextWrapper;
import android.view.WindowManager;

public final class Tier34Calculator extends Tier30Calculator {
    public static final Tier34Calculator INSTANCE = new Tier34Calculator();

    private Tier34Calculator() {
    }

    @Override
    protected WindowManager windowManager(ContextWrapper context) {
        WindowManager manager = (WindowManager) context.getSystemService(ContextWrapper.WINDOW_SERVICE);
        return manager != null ? manager : super.windowManager(context);
    }
}
