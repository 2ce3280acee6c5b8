/*
 * Wraps platform WindowInsets and caches the mandatory gesture, system gesture and tappable insets
 * on first request, so later calls return the same converted value instead of converting again.
 */
package unnamed;

import android.view.WindowInsets;

public class CachedGestureInsetsWindowInsets extends InsetsBase {
    public InsetsValue systemGestureInsets = null;
    public InsetsValue mandatoryGestureInsets = null;
    public InsetsValue tappableInsets = null;

    public CachedGestureInsetsWindowInsets(InsetsHolder insetsHolder, WindowInsets windowInsets) {
        super(insetsHolder, windowInsets);
    }

    @Override // unnamed.InsetsBase
    public InsetsValue getMandatorySystemGestureInsets() {
        // Null means the value has not been computed yet; the other two getters fill their caches
        // the same lazy way.
        if (this.mandatoryGestureInsets == null) {
            this.mandatoryGestureInsets = InsetsValue.of(this.platformInsets.getMandatorySystemGestureInsets());
        }
        return this.mandatoryGestureInsets;
    }

    @Override // unnamed.InsetsBase
    public InsetsValue getSystemGestureInsets() {
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = InsetsValue.of(this.platformInsets.getSystemGestureInsets());
        }
        return this.systemGestureInsets;
    }

    @Override // unnamed.InsetsBase
    public InsetsValue getTappableElementInsets() {
        if (this.tappableInsets == null) {
            this.tappableInsets = InsetsValue.of(this.platformInsets.getTappableElementInsets());
        }
        return this.tappableInsets;
    }

    @Override // unnamed.InsetsBase
    public InsetsHolder inset(int i, int i2, int i3, int i4) {
        // Returns a new holder over the platform's inset result rather than changing this object,
        // so the values cached here stay valid.
        return InsetsHolder.wrap(null, this.platformInsets.inset(i, i2, i3, i4));
    }

    @Override // unnamed.InsetsBase
    public void setStableInsets(InsetsValue insetsValue) {
    }
}
