/*
 * Channel contract exposing closed state and a receive clause for selection.
 */
package unnamed;

public interface SelectableChannel {
        public abstract boolean isClosed();
        ReceiveClause getOnReceive();
    }
