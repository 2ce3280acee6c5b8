/*
 * Something whose pending update is applied when the posted task for it runs.
 */
package unnamed;

public interface DeferredUpdater {
    void applyUpdate();
}
