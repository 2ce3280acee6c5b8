/*
 * Moves a lifecycle registry along as events are dispatched to it.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class LifecycleEventDispatcher {
    public final LifecycleRegistry registry;

    public LifecycleEventDispatcher(LifecycleOwner owner) {
        this.registry = new LifecycleRegistry(owner);
    }

    public final void dispatch(LifecycleEvent event) {
        registry.handleLifecycleEvent(event.event);
    }
}
