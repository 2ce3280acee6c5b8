/*
 * Applies one animated float to a chosen View property on each frame. property selects alpha,
 * elevation, rotation, rotation X or Y, scale X or Y, or translation X or Y for 0 to 8, and
 * translation Z for any other number. The value comes from the inherited get, called with the same
 * four arguments, and every branch returns the inherited field mContinue.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.core.motion.utils.KeyCache;
import androidx.constraintlayout.motion.utils.ViewTimeCycle;

public final class ViewPropertyAnimation extends ViewTimeCycle {
    public final int property;

    public ViewPropertyAnimation(int property) {
        this.property = property;
    }

    @Override
    public final boolean setProperty(View view, float fraction, long time, KeyCache interpolator) {
        switch (this.property) {
            case 0:
                // The result of get is written straight to the view with no clamping or conversion.
                view.setAlpha(get(fraction, time, view, interpolator));
                return mContinue;
            case 1:
                view.setElevation(get(fraction, time, view, interpolator));
                return mContinue;
            case 2:
                view.setRotation(get(fraction, time, view, interpolator));
                return mContinue;
            case 3:
                view.setRotationX(get(fraction, time, view, interpolator));
                return mContinue;
            case 4:
                view.setRotationY(get(fraction, time, view, interpolator));
                return mContinue;
            case 5:
                view.setScaleX(get(fraction, time, view, interpolator));
                return mContinue;
            case 6:
                view.setScaleY(get(fraction, time, view, interpolator));
                return mContinue;
            case 7:
                view.setTranslationX(get(fraction, time, view, interpolator));
                return mContinue;
            case 8:
                view.setTranslationY(get(fraction, time, view, interpolator));
                return mContinue;
            // Values outside 0 to 8, such as 10 or -1, animate translation Z.
            default:
                view.setTranslationZ(get(fraction, time, view, interpolator));
                return mContinue;
        }
    }
}
