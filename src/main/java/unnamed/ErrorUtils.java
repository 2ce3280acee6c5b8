/*
 * Failure helper of the view bindings: a required view that is absent ends the inflation with a
 * NullPointerException that names it.
 */
package unnamed;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
