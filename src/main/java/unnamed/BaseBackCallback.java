/*
 * Back handling of one screen part. setBackEnabled turns its back handling on or off;
 * handleOnBackPressed does the back action, and the predictive back gesture reports its start,
 * progress and cancellation, which are ignored unless a subclass wants them.
 */
package unnamed;

import android.window.BackEvent;

public abstract class BaseBackCallback {
    public abstract void setBackEnabled(boolean enabled);

    public abstract void handleOnBackPressed();

    public void handleOnBackStarted(BackEvent event) {
    }

    public void handleOnBackProgressed(BackEvent event) {
    }

    public void handleOnBackCancelled() {
    }
}
