/*
 * Throws the NullPointerException of a value that must not be null, with its message.
 */
package unnamed;

public final class NullFailures {
    private NullFailures() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
