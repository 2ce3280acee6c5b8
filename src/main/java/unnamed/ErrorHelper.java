/*
 * Static failure helper: fail throws IllegalStateException with the given message, the way a
 * failed check() does.
 */
package unnamed;

public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
