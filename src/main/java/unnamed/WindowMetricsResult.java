/*
 * The measured bounds of a window, in pixels.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowMetricsResult {
    private final Rect bounds;

    public WindowMetricsResult(Rect bounds) {
        this.bounds = bounds;
    }

    public final Rect getBounds() {
        return new Rect(bounds);
    }
}
