/*
 * One posted step of recreating an activity through reflection. Step 1 hands the activity's token
 * to the recreation callbacks; step 2 unregisters the callbacks from the application; step 3 stops
 * the old instance through the main thread object. flag is kept for the step's caller.
 */
package unnamed;

import android.app.Application;

public final class RecreateStep implements Runnable {
    public final int step;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public RecreateStep(int step, Object first, Object second, boolean flag) {
        this.step = step;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (step) {
            case 1:
                ((RecreationCallbacks) first).currentToken = second;
                return;
            case 2:
                ((Application) first).unregisterActivityLifecycleCallbacks((RecreationCallbacks) second);
                return;
            default:
                ActivityRecreateHelper.performStop(first, second);
                return;
        }
    }
}
