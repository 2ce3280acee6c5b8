/*
 * One segment of a channel's buffer: SEGMENT_SIZE cells for the indices id * SEGMENT_SIZE and up.
 * A cell holds nothing, an element, a parked ChannelReceiveIterator, TAKEN or BROKEN. A segment
 * counts as removed once every cell is taken or broken and a later segment exists.
 */
package unnamed;

public final class BufferSegment extends LinkedListNode implements SegmentHolder {
    public final long id;
    final ChannelCore channel;
    final Object[] cells = new Object[ChannelConstants.SEGMENT_SIZE];
    private int finishedCells;

    public BufferSegment(long id, BufferSegment prev, ChannelCore channel) {
        super(prev);
        this.id = id;
        this.channel = channel;
    }

    /**
     * Drops the link to the previous segment once this one is in use, so read segments can be
     * collected.
     */
    public void cleanPrev() {
        clearPrev();
    }

    /** Called under the channel's lock when a cell is taken or broken. */
    void cellFinished() {
        finishedCells++;
    }

    @Override
    public boolean isRemoved() {
        synchronized (channel) {
            return finishedCells == ChannelConstants.SEGMENT_SIZE && getNext() != null;
        }
    }

    /**
     * A receiver parked in the cell was cancelled: the cell is broken so no sender puts an element
     * there for it.
     */
    void onCellCancelled(int index) {
        synchronized (channel) {
            if (cells[index] instanceof ChannelReceiveIterator) {
                cells[index] = ChannelConstants.BROKEN;
                cellFinished();
            }
        }
    }
}
