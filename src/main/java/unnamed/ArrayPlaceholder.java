/*
 * A cursor over one array of a map's contents: buffer is the array being walked, index the next
 * position and size how many of its slots hold items.
 */
package unnamed;

public abstract class ArrayPlaceholder {
    public Object[] buffer = new Object[0];
    public int index;
    public int size;

    public ArrayPlaceholder() {
    }

    public final void reset(Object[] buffer, int size) {
        this.buffer = buffer;
        this.size = size;
        this.index = 0;
    }

    public final boolean hasNextItem() {
        return this.index < this.size;
    }

    /**
     * The item at the cursor, moving the cursor on.
     */
    public abstract Object nextItem();
}
