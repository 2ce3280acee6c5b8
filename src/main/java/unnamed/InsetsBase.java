/*
 * Reads the individual inset types out of platform WindowInsets for the holder that owns them.
 * Each getter converts the platform value on every call; subclasses may cache. inset returns a
 * holder over the platform's inset copy, and setStableInsets records stable insets to report.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class InsetsBase {
    public final InsetsHolder owner;
    public final WindowInsets platformInsets;
    public InsetsValue stableInsets = InsetsValue.NONE;

    public InsetsBase(InsetsHolder owner, WindowInsets platformInsets) {
        this.owner = owner;
        this.platformInsets = platformInsets;
    }

    public InsetsValue getSystemGestureInsets() {
        return InsetsValue.of(platformInsets.getSystemGestureInsets());
    }

    public InsetsValue getMandatorySystemGestureInsets() {
        return InsetsValue.of(platformInsets.getMandatorySystemGestureInsets());
    }

    public InsetsValue getTappableElementInsets() {
        return InsetsValue.of(platformInsets.getTappableElementInsets());
    }

    public InsetsHolder inset(int left, int top, int right, int bottom) {
        return InsetsHolder.wrap(null, platformInsets.inset(left, top, right, bottom));
    }

    public void setStableInsets(InsetsValue insets) {
        stableInsets = insets;
    }
}
