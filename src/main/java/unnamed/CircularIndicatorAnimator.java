/*
 * Drives an indeterminate circular indicator: a repeating animator grows and shrinks the arc
 * (startFraction, endFraction) and moves to the next indicator colour on each repeat; a finishing
 * run resets the fractions and tells animationCallback.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

public final class CircularIndicatorAnimator {
    public final CircularProgressIndicatorSpec spec;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public Object drawable;
    public AnimationEndCallback animationCallback;
    public int colorIndex;
    public float startFraction;
    public float endFraction;

    public CircularIndicatorAnimator(CircularProgressIndicatorSpec spec) {
        this.spec = spec;
        animator.setDuration(1333L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            float t = (Float) animation.getAnimatedValue();
            endFraction = Math.min(1.0f, t * 1.5f);
            startFraction = Math.max(0.0f, t * 1.5f - 0.5f);
            if (drawable != null) {
                ((IndicatorDrawable) drawable).invalidateSelf();
            }
        });
        animator.addListener(new IndicatorAnimatorListener(this, 0));
    }

    public final void start() {
        resetProperties();
        animator.start();
    }

    public final void finish() {
        animator.addListener(new IndicatorAnimatorListener(this, 1));
        animator.setRepeatCount(0);
    }

    public final void resetProperties() {
        colorIndex = 0;
        startFraction = 0.0f;
        endFraction = 0.0f;
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }
}
