/*
 * Stands for the unhandled-key callback of a listener stored on a view. No listener in the app
 * implements that callback, so reaching a listener has no further effect.
 */
package unnamed;

public abstract class KeyListenerStub {
    public static void invoke() {
    }
}
