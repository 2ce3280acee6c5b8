/*
 * A read-only snapshot: its id, the ids that were still open when it was taken (and so are not
 * visible in it), and the observer told about every read.
 */
package unnamed;

public final class IdNode {
    public final long id;
    public final Node invalid;
    public final AnswerCheck readObserver;

    public IdNode(long id, Node invalid, AnswerCheck readObserver) {
        this.id = id;
        this.invalid = invalid;
        this.readObserver = readObserver;
    }

    /**
     * A record written in snapshot recordId can be read here when it is not newer than this
     * snapshot and was not still open when the snapshot was taken.
     */
    public boolean isVisible(long recordId) {
        return recordId <= this.id && (recordId > Integer.MAX_VALUE || !this.invalid.get((int) recordId));
    }

    @Override
    public String toString() {
        return "ReadonlySnapshot(id=" + this.id + ", invalid=" + this.invalid + ')';
    }
}
