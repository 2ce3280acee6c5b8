/*
 * Component callbacks that pass configuration changes and memory warnings on to functions given
 * by the owner; either function may be null.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import kotlin.jvm.functions.Function1;

public final class ComponentCallbacksAdapter implements ComponentCallbacks2 {
    public final Function1<Configuration, ?> onConfiguration;
    public final Function1<Integer, ?> onMemory;

    public ComponentCallbacksAdapter(Function1<Configuration, ?> onConfiguration, Function1<Integer, ?> onMemory) {
        this.onConfiguration = onConfiguration;
        this.onMemory = onMemory;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (onConfiguration != null) {
            onConfiguration.invoke(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
    }

    @Override
    public void onTrimMemory(int level) {
        if (onMemory != null) {
            onMemory.invoke(level);
        }
    }
}
