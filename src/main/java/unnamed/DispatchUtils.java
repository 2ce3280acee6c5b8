/*
 * Static helpers for dispatchers: checkParallelism rejects a parallelism below 1, and hexAddress
 * gives the identity hash code of an object in hex, as used in toString.
 */
package unnamed;

public final class DispatchUtils {
    private DispatchUtils() {
    }

    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }

    public static String hexAddress(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
