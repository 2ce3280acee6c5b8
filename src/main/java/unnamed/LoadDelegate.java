/*
 * Tells a ResourceLoader when its region is ready: awaitReady returns at once when it is, or the
 * suspended marker, and then resumes the continuation once it is.
 */
package unnamed;

public interface LoadDelegate {
    Object awaitReady(Continuation2 continuation);
}
