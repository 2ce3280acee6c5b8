/*
 * A segment of a concurrent linked list of fixed-size cell blocks (such as a channel's buffer
 * segments); a search for a segment gives either one of these or the closed marker
 * Sentinel.VALUE.
 */
package unnamed;

public interface SegmentHolder {
}
