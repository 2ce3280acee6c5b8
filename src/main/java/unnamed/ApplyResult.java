/*
 * Outcome of applying a task's recorded changes: ApplySucceeded or ApplyFailed.
 */
package unnamed;

public abstract class ApplyResult {
    public abstract boolean getSucceeded();

    /**
     * Throws when the apply failed, so callers that cannot recover need no check of their own.
     */
    public void check() {
        if (!getSucceeded()) {
            throw new IllegalStateException("Unable to apply changes");
        }
    }
}
