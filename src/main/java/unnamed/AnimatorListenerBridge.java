/*
 * Passes a view animator's start, end and cancel on to a ViewPropertyAnimatorListener together
 * with the animated view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Adapts a platform Animator's callbacks to the AndroidX per-view listener; each callback drops
 * the Animator argument and passes the view fixed at construction instead, while repeat, pause and
 * resume keep the empty defaults of AnimatorListenerAdapter.
 */
public final class AnimatorListenerBridge extends AnimatorListenerAdapter {
    public final ViewPropertyAnimatorListener listener;
    /**
     * The view handed to every callback; the bridge never reads it from the Animator.
     */
    public final View view;

    public AnimatorListenerBridge(ViewPropertyAnimatorListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        listener.onAnimationCancel(view);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onAnimationEnd(view);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        listener.onAnimationStart(view);
    }
}
