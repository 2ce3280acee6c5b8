package unnamed;

import java.util.Iterator;

/**
 * Iterator that yields exactly one element and then reports no more. Kinds 0 and 1 return the
 * stored value itself, while other kinds treat it as a ValueHolder and return its value field at
 * the moment next() is called. remove() always throws.
 */
public final class SingleValueIterator implements Iterator, ReadOnlyMarker {
    public final Object value;
    /**
     * True until the first next(); hasNext() returns it for every kind.
     */
    public boolean pending;
    public final int kind;

    public SingleValueIterator(int kind, Object value) {
        this.kind = kind;
        this.value = value;
        pending = true;
    }

    @Override
    public final boolean hasNext() {
        return switch (kind) {
            case 0 -> pending;
            case 1 -> pending;
            default -> pending;
        };
    }

    @Override
    public final Object next() {
        Object item;
        Object object = null;

        switch (kind) {
            case 0:
                item = object;
                if (pending) {
                    pending = false;
                    item = this.value;
                } else {
                    // A second call to next() reports through Errors.noSuchElement; null is
                    // returned only if that call returns.
                    Errors.noSuchElement();
                }
                break;
            case 1:
                item = object;
                if (pending) {
                    pending = false;
                    item = this.value;
                } else {
                    Errors.noSuchElement();
                }
                break;
            default:
                item = object;
                if (pending) {
                    pending = false;
                    // The holder is read here, not when the iterator is built, so a change to its
                    // value before next() is seen.
                    ValueHolder slot = (ValueHolder)value;
                    item = slot.value;
                } else {
                    Errors.noSuchElement();
                }
                break;
        }

        return item;
    }

    @Override
    public final void remove() {
        // Only the message differs by kind; no kind supports removal.
        switch (kind) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException(
                        "Operation is not supported for read-only collection");
        }
    }
}
