/*
 * A node of a concurrent doubly linked list whose links change only through atomic field updaters.
 * The next link may hold the CLOSED marker, which getNext reports as null. remove unlinks a node
 * by splicing its nearest live neighbours together, retrying until no neighbour has been removed
 * underneath it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LinkedListNode {
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_prev$volatile");
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    /**
     * A new node has a previous link but no next link, so remove on it returns at once.
     */
    public LinkedListNode(SegmentHolder prev) {
        this._prev$volatile = prev;
    }

    public abstract boolean isRemoved();

    public final void clearPrev() {
        PREV_UPDATER.set(this, null);
    }

    public final LinkedListNode getNext() {
        Object obj = NEXT_UPDATER.get(this);
        if (obj == SegmentInterleaver.CLOSED) {
            return null;
        }
        return (LinkedListNode) obj;
    }

    /**
     * A node with no next link, meaning the tail or a closed node, is never unlinked.
     */
    public final void remove() {
        if (getNext() == null) {
            return;
        }
        loop0: while (true) {
            // closest previous node that is still alive
            LinkedListNode prev;
            for (prev = (LinkedListNode) PREV_UPDATER.get(this); prev != null && prev.isRemoved(); prev = (LinkedListNode) PREV_UPDATER.get(prev)) {
            }
            // closest next node that is still alive, or the tail
            LinkedListNode next = getNext();
            next.getClass();
            LinkedListNode nextNext;
            // Skips removed successors but stops at the last node even if it is removed, so next
            // is never null here.
            for (; next.isRemoved(); next = nextNext) {
                nextNext = next.getNext();
                if (nextNext == null) {
                    break;
                }
            }
            while (true) {
                Object currentPrev = PREV_UPDATER.get(next);
                // A successor whose previous link is already null keeps it null, so a node cut off
                // by clearPrev is not linked back in.
                LinkedListNode newPrev = (LinkedListNode) currentPrev == null ? null : prev;
                // The CAS is retried while the successor's previous link is unchanged; once that
                // link changes, the outer while re-reads it.
                do {
                    if (PREV_UPDATER.compareAndSet(next, currentPrev, newPrev)) {
                        if (prev != null) {
                            NEXT_UPDATER.set(prev, next);
                        }
                        // If either neighbour was removed meanwhile, the splice may not skip every
                        // removed node, so the whole search starts again.
                        if (next.isRemoved() && next.getNext() != null || prev != null && prev.isRemoved()) {
                            continue loop0;
                        }
                        return;
                    }
                } while (PREV_UPDATER.get(next) == currentPrev);
            }
        }
    }
}
