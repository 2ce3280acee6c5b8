/*
 * A view that draws text and follows its drawable state: getState gives the current state set,
 * refresh redraws it, and onStateChange applies a new state set (true when something changed).
 */
package unnamed;

public interface StatefulView {
    int[] getState();

    void refresh();

    boolean onStateChange(int[] state);
}
