/*
 * A message on screen that goes away after a timeout: show brings it up, dismiss takes it away
 * with the reason code.
 */
package unnamed;

public interface TimeoutListener {
    void show();

    void dismiss(int event);
}
