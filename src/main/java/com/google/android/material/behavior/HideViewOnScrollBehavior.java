/*
 * Coordinator behavior that slides its view off the bottom edge while the content scrolls down
 * and back in when it scrolls up. While touch exploration (a screen reader) is on, the view stays
 * shown, since hiding it would take it away from the reader; touchExplorationListener follows that
 * setting and is removed again when the view is detached.
 */
package com.google.android.material.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import unnamed.AttachStateListener;
import unnamed.TouchExplorationListener;

public class HideViewOnScrollBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public TouchExplorationListener touchExplorationListener;
    public AccessibilityManager accessibilityManager;
    /**
     * Recomputed on every layout as the measured height plus the bottom margin; for example, 56 +
     * 16 gives a slide of 72 px.
     */
    private int hideDistance;
    private boolean shown = true;
    private boolean explorationOn;

    public HideViewOnScrollBehavior() {
    }

    public HideViewOnScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        int margin = params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).bottomMargin : 0;
        hideDistance = child.getMeasuredHeight() + margin;
        // Runs only on the first layout, so the listener is registered once. If there is no
        // accessibility service, explorationOn stays false and the view hides as usual.
        if (accessibilityManager == null) {
            accessibilityManager = (AccessibilityManager) child.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (accessibilityManager != null) {
                explorationOn = accessibilityManager.isTouchExplorationEnabled();
                touchExplorationListener = enabled -> {
                    explorationOn = enabled;
                    // When exploration is turned off, nothing moves until the next scroll.
                    if (enabled) {
                        slideIn(child);
                    }
                };
                accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationListener);
                child.addOnAttachStateChangeListener(new AttachStateListener(5, this));
            }
        }
        // Returning false lets the CoordinatorLayout lay out the child itself.
        return false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
        // Only vertical nested scrolls are accepted, so onNestedScroll is called only for them.
        return axes == View.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // Only the distance the content consumed counts: positive hides the view, negative shows
        // it, and zero or unconsumed overscroll leaves it where it is.
        if (dyConsumed > 0) {
            slideOut(child);
        } else if (dyConsumed < 0) {
            slideIn(child);
        }
    }

    public void slideIn(V child) {
        // The shown flag keeps repeated scroll events from restarting the animation.
        if (!shown) {
            shown = true;
            child.animate().translationY(0.0f).setDuration(225L).start();
        }
    }

    public void slideOut(V child) {
        // Hiding is refused while touch exploration is on, but showing is always allowed.
        if (shown && !explorationOn) {
            shown = false;
            // Uses hideDistance from the latest layout, which is 0 before the first layout.
            child.animate().translationY(hideDistance).setDuration(175L).start();
        }
    }
}
