/*
 * Adapts an EasingCurve to Android's Interpolator by narrowing valueAt(f) to float. Every branch
 * and the fallback compute the same thing, so kind never changes the output.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class InterpolatorAdapter
implements Interpolator {
    public final int kind;
    public final EasingCurve easing;

    public InterpolatorAdapter(EasingCurve easing, int kind) {
        this.kind = kind;
        this.easing = easing;
    }

    @Override
    public final float getInterpolation(float f) {
        switch (this.kind) {
            case 0: {
                return (float) this.easing.valueAt(f);
            }
            case 1: {
                return (float) this.easing.valueAt(f);
            }
        }
        return (float) this.easing.valueAt(f);
    }
}
