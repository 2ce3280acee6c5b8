/*
 * A channel with an unlimited buffer kept in segments of cells. Each send takes the next sender
 * index and each receive the next receiver index; the index picks the segment and the cell, so a
 * receiver meets the element of the sender with the same index. A receiver that finds its cell
 * empty parks its iterator there and is resumed by that sender. Closing sets a flag in the senders
 * counter; receivers then finish once every element sent before the close has been taken, with
 * the close cause if one was given. Cells are read and written under the channel's lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ChannelCore {
    public static final AtomicLongFieldUpdater<ChannelCore> sendersUpdater =
            AtomicLongFieldUpdater.newUpdater(ChannelCore.class, "sendersAndCloseStatus");
    public static final AtomicLongFieldUpdater<ChannelCore> receiversUpdater =
            AtomicLongFieldUpdater.newUpdater(ChannelCore.class, "receivers");
    public static final AtomicReferenceFieldUpdater receiveSegmentUpdater =
            AtomicReferenceFieldUpdater.newUpdater(ChannelCore.class, Object.class, "receiveSegment");

    /** Bit of sendersAndCloseStatus that marks the channel closed; the bits below count senders. */
    private static final long CLOSED_BIT = 1L << 60;

    private volatile long sendersAndCloseStatus;
    private volatile long receivers;
    private volatile Object receiveSegment;
    private BufferSegment sendSegment;
    private Throwable closeCause;

    public ChannelCore() {
        BufferSegment first = new BufferSegment(0, null, this);
        this.receiveSegment = first;
        this.sendSegment = first;
    }

    public final long sendersCount() {
        return sendersUpdater.get(this) & (CLOSED_BIT - 1);
    }

    /**
     * Closed for sending once the flag is set; closed for receiving once, in addition, every index
     * sent before the close has been claimed by a receiver.
     */
    public final boolean isClosed(long sendersAndCloseStatus, boolean forReceive) {
        if ((sendersAndCloseStatus & CLOSED_BIT) == 0) {
            return false;
        }
        return !forReceive || receiversUpdater.get(this) >= (sendersAndCloseStatus & (CLOSED_BIT - 1));
    }

    public final synchronized Throwable getCloseCause() {
        return closeCause;
    }

    public ChannelReceiveIterator iterator() {
        return new ChannelReceiveIterator(this);
    }

    /**
     * Walks from start to the segment with the given id, adding segments as needed, and makes it the
     * receivers' current segment. Returns null only when that segment was already removed.
     */
    public final synchronized BufferSegment findSegment(long id, BufferSegment start) {
        BufferSegment segment = start;
        while (segment.id < id) {
            BufferSegment next = (BufferSegment) segment.getNext();
            if (next == null) {
                next = new BufferSegment(segment.id + 1, segment, this);
                LinkedListNode.NEXT_UPDATER.set(segment, next);
            }
            segment = next;
        }
        if (segment.id > id) {
            return null;
        }
        BufferSegment current = (BufferSegment) receiveSegmentUpdater.get(this);
        if (current.id < segment.id) {
            receiveSegmentUpdater.set(this, segment);
        }
        return segment;
    }

    /**
     * Takes the element at the receiver index, or parks the waiter in its cell when no element has
     * been sent for it yet.
     */
    public final synchronized Object tryReceive(BufferSegment segment, int index, long receiverIndex, Object waiter) {
        Object cell = segment.cells[index];
        if (cell == ChannelConstants.TAKEN || cell == ChannelConstants.BROKEN) {
            return ChannelConstants.FAILED;
        }
        if (cell != null && !(cell instanceof ChannelReceiveIterator)) {
            segment.cells[index] = ChannelConstants.TAKEN;
            segment.cellFinished();
            return cell;
        }
        if (receiverIndex < sendersCount() || isClosed(sendersUpdater.get(this), false)) {
            // The cell's sender has come and gone, or none will come: the cell is lost.
            segment.cells[index] = ChannelConstants.BROKEN;
            segment.cellFinished();
            return ChannelConstants.FAILED;
        }
        if (waiter == null) {
            return ChannelConstants.SUSPEND_NO_WAITER;
        }
        segment.cells[index] = waiter;
        return ChannelConstants.SUSPEND;
    }

    /**
     * Puts the element into the next sender cell, or hands it to the receiver parked there.
     */
    public final void send(Object element) {
        ChannelReceiveIterator parked;
        synchronized (this) {
            long status = sendersUpdater.get(this);
            if ((status & CLOSED_BIT) != 0) {
                throw closeCause != null ? new IllegalStateException("Channel was closed", closeCause)
                        : new IllegalStateException("Channel was closed");
            }
            long index = sendersUpdater.getAndIncrement(this) & (CLOSED_BIT - 1);
            BufferSegment segment = sendSegment;
            while (segment.id < index / ChannelConstants.SEGMENT_SIZE) {
                BufferSegment next = (BufferSegment) segment.getNext();
                if (next == null) {
                    next = new BufferSegment(segment.id + 1, segment, this);
                    LinkedListNode.NEXT_UPDATER.set(segment, next);
                }
                segment = next;
            }
            sendSegment = segment;
            int cellIndex = (int) (index % ChannelConstants.SEGMENT_SIZE);
            Object cell = segment.cells[cellIndex];
            if (cell instanceof ChannelReceiveIterator) {
                parked = (ChannelReceiveIterator) cell;
                segment.cells[cellIndex] = ChannelConstants.TAKEN;
                segment.cellFinished();
            } else {
                parked = null;
                segment.cells[cellIndex] = element;
            }
        }
        if (parked != null) {
            CancellableWaiter waiter = parked.waiter;
            parked.waiter = null;
            parked.state = element;
            if (waiter != null) {
                waiter.resume(Boolean.TRUE, null);
            }
        }
    }

    /**
     * Closes the channel for sending. Receivers parked in cells that no sender will fill are
     * resumed: with false after a plain close, with the cause otherwise. Returns false if the
     * channel was already closed.
     */
    public final boolean close(Throwable cause) {
        ArrayList<ChannelReceiveIterator> parked = new ArrayList<>();
        synchronized (this) {
            long status = sendersUpdater.get(this);
            if ((status & CLOSED_BIT) != 0) {
                return false;
            }
            closeCause = cause;
            sendersUpdater.set(this, status | CLOSED_BIT);
            BufferSegment segment = (BufferSegment) receiveSegmentUpdater.get(this);
            while (segment != null) {
                for (int i = 0; i < ChannelConstants.SEGMENT_SIZE; i++) {
                    if (segment.cells[i] instanceof ChannelReceiveIterator) {
                        parked.add((ChannelReceiveIterator) segment.cells[i]);
                        segment.cells[i] = ChannelConstants.BROKEN;
                        segment.cellFinished();
                    }
                }
                segment = (BufferSegment) segment.getNext();
            }
        }
        for (ChannelReceiveIterator iterator : parked) {
            CancellableWaiter waiter = iterator.waiter;
            iterator.waiter = null;
            iterator.state = ChannelConstants.CLOSED;
            if (waiter != null) {
                waiter.resumeWith(cause == null ? Boolean.FALSE : new FailureResult(cause));
            }
        }
        return true;
    }
}
