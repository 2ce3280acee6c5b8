/*
 * Marker stored as a linked-list node's next link once the list is closed after that node.
 */
package unnamed;

public final class SegmentInterleaver {
    public static final Marker CLOSED = new Marker("CLOSED");

    private SegmentInterleaver() {
    }
}
