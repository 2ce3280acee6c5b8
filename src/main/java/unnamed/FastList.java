/*
 * List base class where size() delegates to computeSize and remove(int) returns getItem(index);
 * subclasses implement both.
 */
package unnamed;

import java.util.AbstractList;

public abstract class FastList<T> extends AbstractList<T> implements MutableListMarker {
    public FastList() {}

    public abstract int computeSize();

    @Override
    public final T remove(int index) {
        return this.getItem(index);
    }

    // Backs remove(int).
    public abstract T getItem(int index);

    @Override
    public final int size() {
        return this.computeSize();
    }

    public FastList(int i) {}
}
