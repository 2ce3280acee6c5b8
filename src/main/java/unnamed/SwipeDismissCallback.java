/*
 * Drag callback for swipe-to-dismiss. It captures a child and limits its horizontal movement using
 * the behavior's swipe direction and the layout direction. The view fades as it leaves its
 * start position. On release it settles either back at the start or a full width away, and the
 * behavior's listener is told when the view is dismissed. onViewCaptured records the pointer and
 * startX that the later callbacks rely on, and release clears the pointer. Drag-state changes
 * cancel or resume a pending timeout through SnackbarTimeouts.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissCallback extends ViewDragHelper.Callback {

    public final SwipeDismissBehavior behavior;
    /**
     * -1 means no pointer owns the drag.
     */
    public int activePointerId;
    public int startX;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        this.activePointerId = -1;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // While one pointer holds the drag, other pointer ids are refused; otherwise the behavior
        // decides.
        return (
            activePointerId == -1 || activePointerId == pointerId
            ? behavior.canSwipeDismissView(child)
            : false
        );
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        boolean isRtl = child.getLayoutDirection() == 1;
        SwipeDismissBehavior behavior = this.behavior;
        int i = LibraryInternals.getInt(behavior, "swipeDirection");
        int min;
        int max;
        // The range runs from startX to one width on one or both sides. With direction 0, only the end
        // side is allowed; with direction 1, only the start side; any other value allows both. Example:
        // startX 0, width 100, direction 0, left-to-right gives [0, 100].
        if (i == 0) {
            min = startX;
            if (isRtl) {
                max = startX;
                min -= child.getWidth();
            } else {
                max = min + child.getWidth();
            }
        } else {
            min = startX;
            if (i == 1) {
                if (isRtl) {
                    max = min + child.getWidth();
                } else {
                    max = startX;
                    min -= child.getWidth();
                }
            } else {
                max = startX + child.getWidth();
                min -= child.getWidth();
            }
        }
        return Math.min(
            Math.max(min, left),
            max
        );
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // Keeps the view at its current top, so only horizontal drags have an effect.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        startX = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            // The behavior's disallow flag is true only for the duration of the parent's disallow-intercept call.
            LibraryInternals.set(behavior, "requestingDisallowInterceptTouchEvent", true);
            parent.requestDisallowInterceptTouchEvent(true);
            LibraryInternals.set(behavior, "requestingDisallowInterceptTouchEvent", false);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        DismissListener listener = (DismissListener) behavior.getListener();
        if (listener != null) {
            TimeoutListener timeoutListener = listener.host.timeoutListener;
            // States 1 and 2 cancel the timeout, 0 resumes it, and any other value is ignored.
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                }
                SnackbarTimeouts.getInstance().cancelPendingTimeout(
                    timeoutListener
                );
                return;
            }
            SnackbarTimeouts.getInstance().resumePendingTimeout(
                timeoutListener
            );
        }
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        float width = child.getWidth();
        SwipeDismissBehavior behavior = this.behavior;
        // Alpha is 1 within the start fraction of the width and 0 beyond the end fraction, with a linear fade between.
        // Example: width 100, f 0.1, g 0.6, distance 35 gives 1 - 25/50 = 0.5.
        float startDistance = width * LibraryInternals.getFloat(behavior, "alphaStartSwipeDistance");
        float endDistance = child.getWidth() * LibraryInternals.getFloat(behavior, "alphaEndSwipeDistance");
        float distance = Math.abs(left - startX);
        if (distance <= startDistance) {
            child.setAlpha(
                1.0f
            );
        } else if (distance >= endDistance) {
            child.setAlpha(
                0.0f
            );
        } else {
            child.setAlpha(
                Math.min(
                    Math.max(0.0f, 1.0f - ((distance - startDistance) / (endDistance - startDistance))),
                    1.0f
                )
            );
        }
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        activePointerId = -1;
        int width = child.getWidth();
        boolean dismiss = false;
        SwipeDismissBehavior behavior = this.behavior;
        int targetLeft;
        settle: {
            // A nonzero velocity dismisses only when the fling matches the allowed direction. With
            // zero velocity, the view is dismissed once it has moved at least half its width: at
            // width 100, an offset of 49 returns and 50 dismisses.
            if (xvel != 0.0f) {
                boolean isRtl = child.getLayoutDirection() == 1;
                int direction = LibraryInternals.getInt(behavior, "swipeDirection");
                // A fling against the allowed swipe direction snaps the view back
                if (direction != 2 && (direction == 0 ? isRtl ? !(xvel < 0.0f) : !(xvel > 0.0f)
                        : direction != 1 || (isRtl ? !(xvel > 0.0f) : !(xvel < 0.0f)))) {
                    targetLeft = startX;
                    break settle;
                }
            } else {
                int offset = child.getLeft() - startX;
                int threshold = Math.round(child.getWidth() * 0.5f);
                if (Math.abs(offset) < threshold) {
                    targetLeft = startX;
                    break settle;
                }
            }
            // A negative velocity always exits to the left. Otherwise the view exits on whichever
            // side of startX it currently sits.
            if (!(xvel < 0.0f)) {
                int left = child.getLeft();
                if (left >= startX) {
                    targetLeft = startX + width;
                } else {
                    targetLeft = startX - width;
                }
            } else {
                targetLeft = startX - width;
            }
            dismiss = true;
        }
        // A true result means the settle animation is still running, so a SettleRunnable carrying
        // the dismiss flag continues it on later frames. Otherwise a dismissal is reported right
        // away.
        if (((ViewDragHelper) LibraryInternals.get(behavior, "viewDragHelper")).settleCapturedViewAt(targetLeft, child.getTop())) {
            child.postOnAnimation(new SettleRunnable(behavior, child, dismiss));
        } else if (dismiss) {
            DismissListener listener = (DismissListener) behavior.getListener();
            if (listener != null) {
                listener.onDismiss(child);
            }
        }
    }

}
