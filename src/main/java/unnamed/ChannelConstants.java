/*
 * Markers and sizes of the segmented channel. A receive attempt returns an element or SUSPEND
 * (the waiter was parked in the cell), SUSPEND_NO_WAITER (nothing ready and no waiter given) or
 * FAILED (the cell is lost and the receiver must claim another). A receive iterator holds
 * NO_RECEIVE_RESULT or CLOSED when it holds no element. Cells hold TAKEN once read and BROKEN once
 * abandoned. SEGMENT_SIZE is the number of cells per segment.
 */
package unnamed;

public final class ChannelConstants {
    public static final int SEGMENT_SIZE = 32;
    public static final Marker NO_RECEIVE_RESULT = new Marker("NO_RECEIVE_RESULT");
    public static final Marker CLOSED = new Marker("CLOSED");
    public static final Marker SUSPEND = new Marker("SUSPEND");
    public static final Marker SUSPEND_NO_WAITER = new Marker("SUSPEND_NO_WAITER");
    public static final Marker FAILED = new Marker("FAILED");
    public static final Marker TAKEN = new Marker("TAKEN");
    public static final Marker BROKEN = new Marker("BROKEN");

    private ChannelConstants() {
    }
}
