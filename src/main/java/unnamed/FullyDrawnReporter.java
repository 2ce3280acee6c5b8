/*
 * Records, once, that an activity has drawn everything it needs for its first screen, and passes
 * that on to the platform through reportFullyDrawn. reported is read and written under lock.
 */
package unnamed;

import android.app.Activity;

public final class FullyDrawnReporter {
    public final Object lock = new Object();
    public boolean reported;
    public final Activity activity;

    public FullyDrawnReporter(Activity activity) {
        this.activity = activity;
    }

    public final void reportFullyDrawn() {
        synchronized (lock) {
            if (reported) {
                return;
            }
            reported = true;
        }
        activity.reportFullyDrawn();
    }
}
