/*
 * Throws the exceptions that checks and generated view bindings raise: a required view missing
 * from a layout, a failed argument or state check, an instance that cannot be created, a value of
 * an unsupported type. Each method builds its message from the parts it is given and never
 * returns normally.
 */
package unnamed;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    /**
     * A required view is missing from an inflated layout, as generated view bindings report it.
     */
    public static void report(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void reportError(String message) {
        throw new NullPointerException(message);
    }

    /**
     * A class that could not be resolved, with its kind: "Unresolved class: X (kind = K)".
     */
    public static void reportError(String prefix, Object subject, String middle, Object detail) {
        throw new IllegalStateException(prefix + subject + middle + detail + ')');
    }

    public static void cannotCreate(String prefix, Class cls, Exception cause) {
        throw new RuntimeException(prefix + cls, cause);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failCheck(String message) {
        throw new IllegalStateException(message);
    }

    public static void failNotNull(String message) {
        throw new NullPointerException(message);
    }

    public static void failWithValue(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void throwInvalid(Object subject, String suffix, String prefix) {
        throw new IllegalArgumentException(prefix + subject + suffix);
    }
}
