/*
 * Adapts an activity object to several host interfaces. View lookup, window state, binding,
 * component and saved-state requests are all forwarded to it. One ActivityResult fills the
 * activity, host and container roles. A Handler and a FragmentStore are created once, at
 * construction.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.savedstate.SavedStateRegistry;
import androidx.viewbinding.ViewBinding;

public final class ActivityDelegate extends BaseFragment implements ActivityAware, LifecycleAware, HostAware, ContainerAware {

    public final ActivityResult activity;
    public final ActivityResult host;
    public final ActivityResult container;
    public final Handler handler;
    public final FragmentStore store;

    public ActivityDelegate(ActivityResult activity) {
        this.activity = activity;
        this.host = activity;
        this.container = activity;
        // The no-argument Handler binds to the constructing thread's Looper, so this object must
        // be built on a thread that has one.
        this.handler = new Handler();
        this.store = new FragmentStore();
    }

    @Override
    public final void onDetach() {}

    @Override
    public final Second getComponent() {
        // Throws ClassCastException if the holder's component is not a Second.
        return (Second) activity.componentHolder.component;
    }

    @Override
    public final boolean isWindowAttached() {
        Window window = activity.getWindow();
        // peekDecorView does not create the decor, so this reports false both when there is no
        // window and before its view hierarchy exists.
        return window != null && window.peekDecorView() != null;
    }

    @Override
    public final View findViewById(int id) {
        return activity.findViewById(id);
    }

    @Override
    public final ViewBinding getBinding() {
        return activity.binding;
    }

    @Override
    public final SavedStateRegistry getStateRegistry() {
        return activity.getSavedStateRegistry();
    }

}
