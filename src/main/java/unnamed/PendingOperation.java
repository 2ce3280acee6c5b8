/*
 * A change waiting to be applied to a view: the visibility it must end with and the target that
 * holds the view. Listeners are told when the operation completes.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class PendingOperation {
    public final int finalState;
    public final Target target;
    public final ArrayList<Runnable> completionListeners = new ArrayList<>();
    public boolean completed;

    public PendingOperation(int finalState, View view) {
        this.finalState = finalState;
        this.target = new Target(view);
    }

    public final void complete() {
        if (!completed) {
            completed = true;
            for (Runnable listener : new ArrayList<>(completionListeners)) {
                listener.run();
            }
        }
    }

    /**
     * The view that the operation changes.
     */
    public static final class Target {
        public final View view;

        public Target(View view) {
            this.view = view;
        }
    }
}
