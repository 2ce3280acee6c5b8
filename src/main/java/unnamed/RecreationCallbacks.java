/*
 * Watches the lifecycle of one activity while it is being recreated. It notes when the old
 * instance starts, stops or is destroyed, and when the old instance is paused after destruction
 * began it stops it explicitly, so the new instance gets its saved state. currentToken is the
 * window token of the activity being recreated.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentToken;
    public Activity activity;
    public final int activityHash;
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;

    public RecreationCallbacks(Activity activity) {
        this.activity = activity;
        this.activityHash = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // A paused instance that is already being destroyed and was never stopped is stopped
        // here, once.
        if (destroyed && !stopQueued && !started && activity.hashCode() == activityHash && currentToken != null) {
            stopQueued = true;
            try {
                Object mainThread = ActivityRecreateHelper.mainThreadField.get(activity);
                ActivityRecreateHelper.mainHandler.postAtFrontOfQueue(new RecreateStep(3, mainThread, currentToken, false));
            } catch (Throwable ignored) {
                // without the main thread object the platform's own stop is used
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            destroyed = true;
        }
    }
}
