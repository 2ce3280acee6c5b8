/*
 * Options of the supertype walk: flags is 0, no option set.
 */
package unnamed;

public final class SupertypeHelpers {
    public static final int flags = 0;

    private SupertypeHelpers() {
    }
}
