/*
 * Applies one animated float to a chosen View property on each frame. property selects alpha,
 * elevation, rotation, rotation X or Y, scale X or Y, or translation X or Y for 0 to 8, and
 * translation Z for any other number. The value comes from the inherited b, called with the same
 * four arguments, and every branch returns the inherited field h.
 */
package unnamed;

import android.view.View;

public final class ViewPropertyAnimation extends pw2 {
    public final int property;

    public ViewPropertyAnimation(int property) {
        this.property = property;
    }

    @Override
    public final boolean d(float fraction, long time, sk interpolator, View view) {
        switch (this.property) {
            case 0:
                // The result of b is written straight to the view with no clamping or conversion.
                view.setAlpha(b(fraction, time, interpolator, view));
                return h;
            case 1:
                view.setElevation(b(fraction, time, interpolator, view));
                return h;
            case 2:
                view.setRotation(b(fraction, time, interpolator, view));
                return h;
            case 3:
                view.setRotationX(b(fraction, time, interpolator, view));
                return h;
            case 4:
                view.setRotationY(b(fraction, time, interpolator, view));
                return h;
            case 5:
                view.setScaleX(b(fraction, time, interpolator, view));
                return h;
            case 6:
                view.setScaleY(b(fraction, time, interpolator, view));
                return h;
            case 7:
                view.setTranslationX(b(fraction, time, interpolator, view));
                return h;
            case 8:
                view.setTranslationY(b(fraction, time, interpolator, view));
                return h;
            // Values outside 0 to 8, such as 10 or -1, animate translation Z.
            default:
                view.setTranslationZ(b(fraction, time, interpolator, view));
                return h;
        }
    }
}
