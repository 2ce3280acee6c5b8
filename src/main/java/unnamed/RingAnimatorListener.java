/*
 * Moves the progress ring from one cycle to the next. On every repeat the cycle is finished, the
 * current trims become the starting ones and the next colour is taken; a restarting pass ends
 * there and the normal 1332 ms cycle takes over. A new start resets the base rotation.
 */
package unnamed;

import android.animation.Animator;

public final class RingAnimatorListener implements Animator.AnimatorListener {
    public final CircularProgressDrawable drawable;
    public final RingState ring;

    public RingAnimatorListener(CircularProgressDrawable drawable, RingState ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        drawable.baseRotation = 0.0f;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        drawable.applyRingState(1.0f, ring, true);
        ring.storeOriginals();
        ring.setColorIndex(ring.nextColorIndex());
        if (drawable.restarting) {
            drawable.restarting = false;
            animation.cancel();
            animation.setDuration(1332L);
            animation.start();
            if (ring.showArrow) {
                ring.showArrow = false;
            }
        } else {
            drawable.baseRotation += 1.0f;
        }
    }
}
