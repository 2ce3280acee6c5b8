/*
 * Static failure helper: fail throws IllegalStateException whose message is the prefix followed
 * by the offending value.
 */
package unnamed;

public final class ErrorUtil {
    private ErrorUtil() {
    }

    public static void fail(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }
}
