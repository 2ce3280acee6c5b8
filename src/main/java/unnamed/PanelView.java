/*
 * A panel drawn on top of a host view that fades in and out. animationState is 0 hidden, 1
 * fading in, 2 shown and 3 fading out; showHideAnimator runs the alpha between 0 and 1, and the
 * host is redrawn on every step.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class PanelView {
    public final View hostView;
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int animationState;
    public int state;

    public PanelView(View hostView) {
        this.hostView = hostView;
        showHideAnimator.setDuration(500L);
        showHideAnimator.addUpdateListener(animation -> hostView.invalidate());
        showHideAnimator.addListener(new AnimationListener(this));
    }

    public final void setState(int state) {
        this.state = state;
        hostView.invalidate();
    }

    public final void show() {
        if (animationState == 3) {
            showHideAnimator.cancel();
        }
        if (animationState != 1 && animationState != 2) {
            animationState = 1;
            showHideAnimator.setFloatValues(((Float) showHideAnimator.getAnimatedValue()), 1.0f);
            showHideAnimator.start();
        }
    }

    public final void hide() {
        if (animationState == 1 || animationState == 2) {
            showHideAnimator.cancel();
            animationState = 3;
            showHideAnimator.setFloatValues(((Float) showHideAnimator.getAnimatedValue()), 0.0f);
            showHideAnimator.start();
        }
    }
}
