/*
 * Told when a group of items is reset and when one of its items is hidden.
 */
package unnamed;

public interface PageCallback {
    void onReset(boolean all);

    void onItemHidden(int position);
}
