/*
 * Told about an error raised while a program runs.
 */
package unnamed;

public interface ErrorHandler {
    void onError(Throwable error);
}
