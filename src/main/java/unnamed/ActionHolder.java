/*
 * Holds an optional action to run later.
 */
package unnamed;

public final class ActionHolder {
    public Action action;

    public ActionHolder(Action action) {
        this.action = action;
    }
}
