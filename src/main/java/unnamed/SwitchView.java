/*
 * Animated show or hide of a view. animationState is 0 idle and 2 animating, currentAnimator the
 * animator running (null when idle); view is the target whose visibility the animation changes.
 */
package unnamed;

import android.animation.Animator;

public final class SwitchView {
    public final Target view;
    public int animationState;
    public Animator currentAnimator;

    public SwitchView(Target view) {
        this.view = view;
    }

    /**
     * A view whose visibility is set by the animation; fromUser tells whether the user started it.
     */
    public interface Target {
        void setVisibilityInternal(int visibility, boolean fromUser);
    }
}
