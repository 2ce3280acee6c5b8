/*
 * Base of a per-frame animation step. check applies the step for one progress value and time to a
 * view and answers whether the animation must keep running; shouldContinue holds that answer for
 * steps that have nothing to compute.
 */
package unnamed;

import android.view.View;

public abstract class AnimationBase {
    public boolean shouldContinue;

    public abstract boolean check(float progress, long time, Interpolator2 interpolator, View view);
}
