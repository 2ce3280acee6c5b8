/*
 * A check that ignores all its inputs and reports the inherited shouldContinue flag.
 */
package unnamed;

import android.view.View;

public final class ViewTransitionCheck extends AnimationBase {
    @Override // unnamed.AnimationBase
    public final boolean check(float f, long j, Interpolator2 interpolator2, View view) {
        return this.shouldContinue;
    }
}
