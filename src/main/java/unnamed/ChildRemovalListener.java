/*
 * On detach, removes the child from the registry list kept for the owner's container and then
 * unregisters itself, so that child sends it no further calls.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class ChildRemovalListener extends ChildListener {
    public final ViewGroupHolder owner;
    public final ViewRegistry registry;

    public ChildRemovalListener(ViewGroupHolder owner, ViewRegistry registry) {
        this.owner = owner;
        this.registry = registry;
    }

    @Override
    public final void detach(Transition child) {
        ViewGroup parent = this.owner.container;
        ((ArrayList<Transition>) this.registry.get(parent)).remove(child);
        child.removeListener(this);
    }
}
