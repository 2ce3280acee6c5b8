/*
 * Thrown when serialized message data cannot be parsed: truncated or malformed input, or an
 * underlying read failure. unfinishedMessage carries the message as far as it was read, so a
 * builder can still merge the fields parsed before the failure.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

public class InconsistentMetadataException extends InvalidProtocolBufferException {
    public MessageBase unfinishedMessage;

    public InconsistentMetadataException(String message) {
        super(message);
    }

    public InconsistentMetadataException(String message, MessageBase unfinishedMessage) {
        super(message);
        this.unfinishedMessage = unfinishedMessage;
    }
}
