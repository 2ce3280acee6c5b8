/*
 * Serves as one of three animation listeners, chosen by the constructor. Kind 0 is a fade that
 * shows a View at start or hides it at end. Kind 1 is a PanelView show/hide that settles the
 * panel's state at end. Kind 2 is a SwitchView run that records the live animator at start and
 * clears it at end. flag means the show direction for kind 0, a pending cancel for kind 1, and the
 * fromUser argument for kind 2.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimationListener
extends AnimatorListenerAdapter {
    public final int kind;
    public boolean flag;
    public final Object target;

    public AnimationListener(PanelView panelView) {
        this.kind = 1;
        this.target = panelView;
        this.flag = false;
    }

    public AnimationListener(View view, boolean show) {
        this.kind = 0;
        this.flag = show;
        this.target = view;
    }

    public AnimationListener(SwitchView switchView, boolean fromUser) {
        this.kind = 2;
        this.target = switchView;
        this.flag = fromUser;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 1:
                // Animator calls onAnimationEnd after onAnimationCancel, so this mark tells that
                // end call to skip settling the panel.
                this.flag = true;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Object object = this.target;
        switch (this.kind) {
            case 0: {
                // setVisibility(View.INVISIBLE) is View.INVISIBLE, so the hidden view keeps its layout space.
                if (!this.flag) {
                    ((View) object).setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 1: {
                PanelView panelView = (PanelView) object;
                if (this.flag) {
                    // Consumes the cancel mark so that a later end is handled normally.
                    this.flag = false;
                    return;
                }
                // A final value of exactly 0.0f means the panel ended hidden and returns to state
                // 0. Any other value marks it as shown (2) and redraws the host.
                if (((Float) panelView.showHideAnimator.getAnimatedValue()).floatValue() == 0.0f) {
                    panelView.animationState = 0;
                    panelView.setState(0);
                    return;
                }
                panelView.animationState = 2;
                panelView.hostView.invalidate();
                return;
            }
            default: {
                SwitchView switchView = (SwitchView) object;
                switchView.animationState = 0;
                switchView.currentAnimator = null;
                return;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0: {
                if (this.flag) {
                    ((View) this.target).setVisibility(View.VISIBLE);
                }
                return;
            }
            case 2: {
                SwitchView switchView = (SwitchView) this.target;
                switchView.view.setVisibilityInternal(0, this.flag);
                switchView.animationState = 2;
                switchView.currentAnimator = animator;
                return;
            }
            default: {
                super.onAnimationStart(animator);
                return;
            }
        }
    }
}
