/*
 * Animator listener for CircularIndicatorAnimator whose behavior depends on mode: mode 0 cycles
 * the owner's colorIndex on each repeat, and mode 1 resets the owner and reports completion on
 * end. Every branch first calls the adapter's own handler; other modes, and the event a mode does
 * not handle, do nothing further.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class IndicatorAnimatorListener extends AnimatorListenerAdapter {
    // 0: advances the color on repeat; 1: resets and notifies the callback on end
    public final int mode;
    public final CircularIndicatorAnimator owner;

    public IndicatorAnimatorListener(CircularIndicatorAnimator owner, int mode) {

        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                super.onAnimationEnd(animation);
                return;
            case 1:
                super.onAnimationEnd(animation);
                CircularIndicatorAnimator animator = this.owner;
                // Reset runs before the callback, so the listener sees the drawable after
                // resetProperties.
                animator.resetProperties();
                AnimationEndCallback listener = animator.animationCallback;
                if (listener != null) {
                    listener.onAnimationEnd((IndicatorDrawable) animator.drawable);
                }
                return;
            default:
                super.onAnimationEnd(animation);
                return;

        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        switch (mode) {
            case 0:
                super.onAnimationRepeat(animation);
                CircularIndicatorAnimator animator = this.owner;
                // Steps four colors ahead and wraps: with 3 colors, index 0 becomes 1, then 2,
                // then 0. An empty indicatorColors array makes the modulo throw
                // ArithmeticException.
                animator.colorIndex = (animator.colorIndex + 4) % animator.spec.indicatorColors.length;
                return;
            case 1:
                super.onAnimationRepeat(animation);
                return;
            default:
                super.onAnimationRepeat(animation);
                return;
        }
    }
}
