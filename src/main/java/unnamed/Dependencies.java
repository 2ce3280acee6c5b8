/*
 * Collects the callbacks that must run when the things depending on it are invalidated.
 */
package unnamed;

public final class Dependencies {
    public final CallbackVector callbacks = new CallbackVector();

    /**
     * Runs every queued callback once, in the order they were added, and empties the queue.
     */
    public final void runCallbacks() {
        Object[] queued = callbacks.toArray();
        callbacks.clear();
        for (Object callback : queued) {
            ((kotlin.jvm.functions.Function0) callback).invoke();
        }
    }
}
