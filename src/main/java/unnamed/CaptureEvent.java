/*
 * One content capture event: the node id, when it happened, its kind and, for appearing nodes,
 * the structure reported for it.
 */
package unnamed;

public final class CaptureEvent {
    public final int nodeId;
    public final long timestamp;
    public final CaptureEventType type;
    public final Object structure;

    public CaptureEvent(int nodeId, long timestamp, CaptureEventType type, Object structure) {
        this.nodeId = nodeId;
        this.timestamp = timestamp;
        this.type = type;
        this.structure = structure;
    }
}
