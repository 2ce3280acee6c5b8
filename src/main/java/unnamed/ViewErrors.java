/*
 * Fails the way a generated view binding does when an inflated layout lacks a required view.
 */
package unnamed;

public final class ViewErrors {
    private ViewErrors() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
