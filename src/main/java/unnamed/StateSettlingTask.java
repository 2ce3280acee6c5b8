/*
 * Keeps a side sheet settling toward a target state, one animation frame at a time (TaskRunnable
 * kind 18). posted is true while a frame step is queued, so only one is queued at once.
 */
package unnamed;

import android.view.View;

public final class StateSettlingTask {
    public final Object behavior;
    public final View view;
    public int targetState;
    public boolean posted;

    public StateSettlingTask(Object behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public final void continueSettlingToState(int state) {
        targetState = state;
        if (!posted) {
            view.postOnAnimation(new TaskRunnable(18, this));
            posted = true;
        }
    }
}
