/*
 * Counts how deeply nested the current position of a reader or writer is.
 */
package unnamed;

public final class DepthTracker {
    public int depth;

    public DepthTracker() {
    }
}
