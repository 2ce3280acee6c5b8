/*
 * On every animation step, moves the progress ring to the animated fraction and redraws it.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressDrawable drawable;
    public final RingState ring;

    public UpdateListener(CircularProgressDrawable drawable, RingState ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        CircularProgressDrawable.interpolateColor(fraction, ring);
        drawable.applyRingState(fraction, ring, false);
        drawable.invalidateSelf();
    }
}
