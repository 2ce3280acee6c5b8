/*
 * Suspending iterator over a segmented channel buffer. hasNextSuspend claims the next receive
 * index by atomically incrementing the receivers counter, maps that index to a segment and cell,
 * and tries to take an element, storing it in state for next() to return and clear. When nothing
 * is ready, the continuation is registered as the waiter and suspended. It is later resumed with
 * true, false or a failure. state holds NO_RECEIVE_RESULT, a received element or CLOSED, so
 * hasNextSuspend must precede each next().
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelReceiveIterator implements ChannelReceiver {

    public final ChannelCore channel;
    public Object state;
    /**
     * The continuation registered while suspended; it is cleared when an element is stored or the
     * channel closes.
     */
    public CancellableWaiter waiter;

    public ChannelReceiveIterator(ChannelCore channel) {
        this.channel = channel;
        this.state = ChannelConstants.NO_RECEIVE_RESULT;
    }

    public final Object hasNextSuspend(Continuation2 continuation) {
        Object current = this.state;
        Marker noResult = ChannelConstants.NO_RECEIVE_RESULT;
        boolean hasNext = true;
        // If state already holds an element, this returns true without touching the channel, so
        // repeated calls never consume a second element.
        if (current == noResult || current == ChannelConstants.CLOSED) {
            AtomicReferenceFieldUpdater segmentUpdater = ChannelCore.receiveSegmentUpdater;
            ChannelCore channel = this.channel;
            BufferSegment segment = (BufferSegment) segmentUpdater.get(channel);
            while (true) {
                // Closing is checked before each index is claimed. A close with a cause rethrows
                // that cause, and a plain close makes the result false.
                if (channel.isClosed(ChannelCore.sendersUpdater.get(channel), true)) {
                    this.state = ChannelConstants.CLOSED;
                    Throwable cause = channel.getCloseCause();
                    if (cause != null) {
                        int recoveryLevel = StackRecovery.level;
                        throw sneakyThrow(cause);
                    }
                    hasNext = false;
                    break;
                }
                // getAndIncrement hands each receiver a distinct index; the quotient picks the
                // segment and the remainder picks the cell inside it.
                long index = ChannelCore.receiversUpdater.getAndIncrement(channel);
                long segmentSize = ChannelConstants.SEGMENT_SIZE;
                long segmentId = index / segmentSize;
                int cellIndex = (int) (index % segmentSize);
                BufferSegment target;
                if (segment.id != segmentId) {
                    target = channel.findSegment(segmentId, segment);
                    // When no segment is found, the claimed index is dropped and the loop claims a
                    // fresh one.
                    if (target == null) {
                        continue;
                    }
                } else {
                    target = segment;
                }
                Object result = channel.tryReceive(target, cellIndex, index, null);
                Marker suspend = ChannelConstants.SUSPEND;
                if (result != suspend) {
                    Marker failed = ChannelConstants.FAILED;
                    // A failed cell is skipped. cleanPrev runs only when the index is below the
                    // senders count. The loop then retries from the segment just reached.
                    if (result == failed) {
                        if (index < channel.sendersCount()) {
                            target.cleanPrev();
                        }
                        segment = target;
                        continue;
                    }
                    // Nothing is ready. The same cell is tried again with this iterator as waiter,
                    // so a later sender can resume the continuation.
                    if (result == ChannelConstants.SUSPEND_NO_WAITER) {
                        ChannelCore receiver = this.channel;
                        CancellableWaiter cont = ObjectUtils.getCancellable(
                            IntrinsicsUtil.intercepted(continuation)
                        );
                        resumed: {
                            try {
                                // The waiter must be set before the retry, because the retry may
                                // hand this iterator to the channel.
                                this.waiter = cont;
                                Object retried = receiver.tryReceive(target, cellIndex, index, this);
                                if (retried == suspend) {
                                    // The cell now holds the waiter; its segment and cell are
                                    // passed to the waiter's onCancel.
                                    onCancel(target, cellIndex);
                                } else {
                                    if (retried == failed) {
                                        if (index < receiver.sendersCount()) {
                                            target.cleanPrev();
                                        }
                                        // Repeats the outer claim loop, but with this iterator as
                                        // waiter. Outcomes resume the continuation instead of
                                        // being returned.
                                        BufferSegment nextSegment = (BufferSegment) ChannelCore.receiveSegmentUpdater.get(receiver);
                                        while (true) {
                                            if (receiver.isClosed(ChannelCore.sendersUpdater.get(receiver), true)) {
                                                CancellableWaiter pending = this.waiter;
                                                this.waiter = null;
                                                this.state = ChannelConstants.CLOSED;
                                                Throwable cause = channel.getCloseCause();
                                                // A plain close resumes with false; a close with a
                                                // cause resumes with a FailureResult carrying it.
                                                if (cause == null) {
                                                    pending.resumeWith(Boolean.FALSE);
                                                    break resumed;
                                                }
                                                pending.resumeWith(new FailureResult(cause));
                                                break resumed;
                                            }
                                            long nextIndex = ChannelCore.receiversUpdater.getAndIncrement(receiver);
                                            long size = ChannelConstants.SEGMENT_SIZE;
                                            long nextSegmentId = nextIndex / size;
                                            int nextCell = (int) (nextIndex % size);
                                            if (nextSegment.id != nextSegmentId) {
                                                BufferSegment found = receiver.findSegment(nextSegmentId, nextSegment);
                                                if (found == null) {
                                                    continue;
                                                }
                                                nextSegment = found;
                                            }
                                            Object nextResult = receiver.tryReceive(nextSegment, nextCell, nextIndex, this);
                                            if (nextResult == ChannelConstants.SUSPEND) {
                                                onCancel(nextSegment, nextCell);
                                                break resumed;
                                            }
                                            if (nextResult == ChannelConstants.FAILED) {
                                                if (nextIndex < receiver.sendersCount()) {
                                                    nextSegment.cleanPrev();
                                                }
                                                continue;
                                            }
                                            if (nextResult == ChannelConstants.SUSPEND_NO_WAITER) {
                                                // A receive that passes a waiter is never expected
                                                // to report SUSPEND_NO_WAITER.
                                                throw new IllegalStateException("unexpected");
                                            }
                                            nextSegment.cleanPrev();
                                            this.state = nextResult;
                                            this.waiter = null;
                                            break;
                                        }
                                    } else {
                                        target.cleanPrev();
                                        this.state = retried;
                                        this.waiter = null;
                                    }
                                    // Reached after an element has been stored in state, from
                                    // either the direct retry or the inner loop.
                                    cont.resume(
                                        Boolean.TRUE,
                                        null
                                    );
                                }
                            } catch (Throwable th) {
                                // On any exception the continuation's claim is released before the
                                // exception is rethrown.
                                cont.releaseClaimed();
                                throw th;
                            }
                        }
                        // Gives either the value the continuation was resumed with or its
                        // suspended marker.
                        return cont.getResult();
                    }
                    target.cleanPrev();
                    this.state = result;
                    break;
                }
                // A receive without a waiter is not expected to return SUSPEND.
                Errors.fail("unreachable");
                return null;
            }
        }
        return hasNext;
    }

    /**
     * Fails if no hasNextSuspend result is pending. Resetting state ensures each element is
     * returned once. A CLOSED state throws the close cause, or ChannelClosedException if there is
     * none.
     */
    public final Object next() {
        Object obj = this.state;
        if (obj == ChannelConstants.NO_RECEIVE_RESULT) {
            Errors.fail("`hasNext()` has not been invoked");
            return null;
        }
        this.state = ChannelConstants.NO_RECEIVE_RESULT;
        if (obj != ChannelConstants.CLOSED) {
            return obj;
        }
        Throwable cause = this.channel.getCloseCause();
        if (cause == null) {
            cause = new ChannelClosedException("Channel was closed");
        }
        int recoveryLevel = StackRecovery.level;
        throw sneakyThrow(cause);
    }

    @Override
    public final void onCancel(SegmentHolder segment, int index) {
        CancellableWaiter waiter = this.waiter;
        if (waiter != null) {
            waiter.onCancel(segment, index);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
