/*
 * Marker stored in a reusable continuation's state while a dispatcher has claimed it for reuse.
 */
package unnamed;

public final class Markers {
    public static final Marker CLAIMED = new Marker("REUSABLE_CLAIMED");

    private Markers() {
    }
}
