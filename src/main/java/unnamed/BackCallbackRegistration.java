/*
 * Registers or unregisters a single OnBackInvokedCallback at a fixed priority. A flag records
 * whether the callback is registered, so enabling or disabling twice never repeats the dispatcher
 * call. The callback type is chosen once: SimpleBackCallback on SDK 33, AnimatedBackCallback
 * otherwise.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackRegistration extends BaseBackCallback {

    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;
    public final OnBackInvokedCallback callback;

    /**
     * Matches the dispatcher's state only while every change goes through setBackEnabled.
     */
    public boolean registered;

    public BackCallbackRegistration(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
        this.callback = Build.VERSION.SDK_INT == 33
            ? new SimpleBackCallback(1, this)
            : new AnimatedBackCallback(this);
    }

    @Override
    public final void setBackEnabled(boolean enabled) {
        OnBackInvokedCallback callback = this.callback;
        if (enabled && !registered) {
            dispatcher.registerOnBackInvokedCallback(priority, callback);
            registered = true;
        } else if (!enabled && registered) {
            dispatcher.unregisterOnBackInvokedCallback(callback);
            registered = false;
        }
    }

}
