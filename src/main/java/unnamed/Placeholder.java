/*
 * An ArrayPlaceholder cursor that gives the items of its array one slot at a time; kind 1 is the
 * cursor of a key walk.
 */
package unnamed;

public final class Placeholder extends ArrayPlaceholder {
    public final int kind;

    public Placeholder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object nextItem() {
        return this.buffer[this.index++];
    }
}
