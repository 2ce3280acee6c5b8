/*
 * Lifecycle of the whole app process, counted from its activities. The first started activity
 * sends ON_START and the first resumed one ON_RESUME (after a pause). When the last activity
 * pauses, the pause and a possible stop are sent 700 ms later (TaskRunnable kind 16), so a
 * configuration change does not show up as the app going to the background.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class ProcessLifecycleTracker implements LifecycleOwner {
    public final LifecycleEventDispatcher registry = new LifecycleEventDispatcher(this);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskRunnable delayedPause = new TaskRunnable(16, this);
    public int startedCount;
    public int resumedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;

    public ProcessLifecycleTracker() {
        registry.dispatch(LifecycleEvent.ON_CREATE);
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry.registry;
    }

    public final void activityStarted() {
        startedCount++;
        if (startedCount == 1 && stopSent) {
            registry.dispatch(LifecycleEvent.ON_START);
            stopSent = false;
        }
    }

    public final void activityResumed() {
        resumedCount++;
        if (resumedCount == 1) {
            if (pauseSent) {
                registry.dispatch(LifecycleEvent.ON_RESUME);
                pauseSent = false;
            } else {
                handler.removeCallbacks(delayedPause);
            }
        }
    }

    public final void activityPaused() {
        resumedCount--;
        if (resumedCount == 0) {
            handler.postDelayed(delayedPause, 700L);
        }
    }

    public final void activityStopped() {
        startedCount--;
        if (startedCount == 0 && pauseSent) {
            registry.dispatch(LifecycleEvent.ON_STOP);
            stopSent = true;
        }
    }
}
