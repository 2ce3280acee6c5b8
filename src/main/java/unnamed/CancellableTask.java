/*
 * A suspended task that is linked to its job for cancellation; detachChild removes that link, so a
 * later cancellation of the job no longer reaches the task.
 */
package unnamed;

public interface CancellableTask {
    void detachChild();
}
