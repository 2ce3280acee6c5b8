/*
 * Base of a live set view over a map (its entries or its keys): size comes from getSize, and the
 * subclass gives the reads, removals and iteration. kind tells which view a subclass is.
 */
package unnamed;

import java.util.AbstractSet;

public abstract class AbstractMapCollection extends AbstractSet {
    public final int kind;

    public AbstractMapCollection(int kind) {
        this.kind = kind;
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
