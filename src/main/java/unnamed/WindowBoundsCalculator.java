/*
 * Computes the bounds of an activity's window on the screen.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsCalculator {
    WindowBoundsCalculatorCompanion Companion = new WindowBoundsCalculatorCompanion();

    Rect getWindowBounds(Activity activity);
}
