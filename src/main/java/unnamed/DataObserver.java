/*
 * Callback contract for whole-set changes and for item ranges that change, are inserted or are
 * removed, each given by a start position and a count.
 */
package unnamed;

public abstract class DataObserver {
    public abstract void onChanged();

    public abstract void onItemRangeChanged(int positionStart, int itemCount, Object payload);

    public abstract void onItemRangeInserted(int positionStart, int itemCount);

    public abstract void onItemRangeRemoved(int positionStart, int itemCount);
}
