/*
 * Base of a read-only list: size comes from count, elements from get, and every change fails
 * with UnsupportedOperationException. kind tells which list class a subclass is.
 */
package unnamed;

import java.util.AbstractList;

public abstract class ReadOnlyListBase extends AbstractList implements ReadOnlyMarker {
    public final int kind;

    public ReadOnlyListBase(int kind) {
        this.kind = kind;
    }

    public abstract int count();

    @Override
    public final int size() {
        return count();
    }
}
