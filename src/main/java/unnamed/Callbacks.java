/*
 * Start and stop notifications for an object whose work follows a lifecycle.
 */
package unnamed;

public interface Callbacks {
    void onStart();

    void onStop();
}
