/*
 * Lifecycle stage of a screen part, in declaration order from creation to destruction.
 */
package unnamed;

public enum Stage {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED
}
