/*
 * Swipe-dismiss listener of a transient message. host holds the message's timeout listener, whose
 * timeout is paused while the message is dragged; onDismiss is called once the message was swiped
 * away.
 */
package unnamed;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public abstract class DismissListener implements SwipeDismissBehavior.OnDismissListener {
    public final Host host;

    public DismissListener(TimeoutListener timeoutListener) {
        this.host = new Host();
        this.host.timeoutListener = timeoutListener;
    }

    @Override
    public abstract void onDismiss(View view);

    @Override
    public void onDragStateChanged(int state) {
    }

    /**
     * The message the listener belongs to.
     */
    public static final class Host {
        public TimeoutListener timeoutListener;
    }
}
