/*
 * Applies a target visibility to a view when its transition animation finishes, and keeps the
 * parent's layout suppressed while the animation runs. The class listens both as an animator
 * listener and as a transition callback. A pause restores the final visibility and lets layout run
 * again. A resume makes the view visible and suppresses layout again. The end of the animation
 * applies the visibility unless a cancel came first. Suppression is tracked in mSuppressLayout, so
 * the parent is only toggled when the state really changes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class TransitionVisibilityListener extends AnimatorListenerAdapter implements TransitionCallback {
    /**
     * Set by onAnimationCancel and never cleared; once it is true, the target visibility is no
     * longer applied by any callback.
     */
    public boolean mCanceled = false;
    public final boolean mLayoutSuppressedChangesOnly;
    public final ViewGroup mParent;
    public boolean mSuppressLayout;
    public final int mVisibility;
    public final View mView;

    public TransitionVisibilityListener(View view, int i) {
        this.mView = view;
        this.mVisibility = i;
        // Captured once in the constructor; a view with no parent turns every parent-related step
        // into a no-op.
        this.mParent = (ViewGroup) view.getParent();
        this.mLayoutSuppressedChangesOnly = true;
        setSuppressLayout(true);
    }

    public final void setSuppressLayout(boolean z) {
        // Requests that would not change the state are skipped, so repeated true or false calls
        // reach the parent only once.
        if (this.mLayoutSuppressedChangesOnly && this.mSuppressLayout != z) {
            ViewGroup viewGroup = this.mParent;
            if (viewGroup != null) {
                this.mSuppressLayout = z;
                AssetHolder.setSuppressLayout(viewGroup, z);
            }
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.mCanceled = true;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (!this.mCanceled) {
            ViewUtils.setTransitionVisibility(this.mView, this.mVisibility);
            ViewGroup viewGroup = this.mParent;
            if (viewGroup != null) {
                viewGroup.invalidate();
            }
        }
        // Runs even after a cancel, so a cancelled animation still releases the parent's layout.
        setSuppressLayout(false);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // unnamed.TransitionCallback
    public final void onTransitionCancel(Transition transition) {
    }

    @Override // unnamed.TransitionCallback
    public final void onTransitionEnd(Transition transition) {
        // Unregisters itself so the transition stops calling back once it has ended.
        transition.removeListener(this);
    }

    @Override // unnamed.TransitionCallback
    public final void onTransitionPause() {
        setSuppressLayout(false);
        if (!this.mCanceled) {
            ViewUtils.setTransitionVisibility(this.mView, this.mVisibility);
        }
    }

    @Override // unnamed.TransitionCallback
    public final void onTransitionResume() {
        setSuppressLayout(true);
        if (!this.mCanceled) {
            ViewUtils.setTransitionVisibility(this.mView, 0);
        }
    }

    @Override // unnamed.TransitionCallback
    public final void onTransitionStart(Transition transition) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator, boolean z) {
        // Only a forward end applies the visibility; the end of a reversed run (z true) changes
        // nothing.
        if (!z) {
            if (!this.mCanceled) {
                ViewUtils.setTransitionVisibility(this.mView, this.mVisibility);
                ViewGroup viewGroup = this.mParent;
                if (viewGroup != null) {
                    viewGroup.invalidate();
                }
            }
            setSuppressLayout(false);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator, boolean z) {
        // A reversed start shows the view again, 0 being View.VISIBLE, and redraws the parent.
        if (z) {
            ViewUtils.setTransitionVisibility(this.mView, 0);
            ViewGroup viewGroup = this.mParent;
            if (viewGroup != null) {
                viewGroup.invalidate();
            }
        }
    }
}
