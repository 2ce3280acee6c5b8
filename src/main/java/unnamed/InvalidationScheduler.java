/*
 * Ensures that one invalidateNodes callback is queued on the dependencies' callback vector per
 * scheduling round. The scheduled flag and the indexOf check together keep a single entry even
 * when scheduleInvalidation is called many times.
 */
package unnamed;

public final class InvalidationScheduler {
    public boolean scheduled;
    public final Container owner;
    public final Dependencies callbacks;
    public final ObjectSet nodesA;
    public final ObjectSet nodesB;

    public InvalidationScheduler(Container container, Dependencies dependencies) {
        this.owner = container;
        this.callbacks = dependencies;
        int initialValue = ObjectSetDefaults.initialValue;
        this.nodesA = new ObjectSet();
        this.nodesB = new ObjectSet();
    }

    public final void scheduleInvalidation() {
        // Once scheduled is true, later calls return at once without building a callback or
        // searching the vector.
        if (!this.scheduled) {
            InvalidateCallback callback = new InvalidateCallback(0, this, InvalidationScheduler.class, "invalidateNodes", "invalidateNodes()V", 0, 0, 1);
            CallbackVector vector = this.callbacks.callbacks;
            // The search is a second guard, so an equal callback that is already queued is not
            // added a second time.
            if (vector.indexOf(callback) < 0) {
                vector.add(callback);
            }
            this.scheduled = true;
        }
    }
}
