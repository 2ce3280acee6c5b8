/*
 * A tracked node that is told when it is released for good or only deactivated for reuse.
 */
package unnamed;

public interface NodeLifecycleCallback {
    void onRelease();

    void onDeactivate();
}
