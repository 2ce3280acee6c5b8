/*
 * A receiver parked in a channel cell. onCancel records the segment and cell it waits in, so that
 * cancelling its continuation clears that cell.
 */
package unnamed;

public interface ChannelReceiver {
    void onCancel(SegmentHolder segment, int index);
}
