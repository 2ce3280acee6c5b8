/*
 * Work handed to a Runnable to be done later, on the thread that runs it.
 */
package unnamed;

public interface DeferredAction {
    void perform();
}
