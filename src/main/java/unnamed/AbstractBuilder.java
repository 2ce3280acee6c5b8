/*
 * Base of the protocol buffer message builders (lite runtime): a builder collects field values,
 * merges in parsed input or other messages of its type, and builds a message. build also checks
 * that every required field is set; buildPartial does not. Unknown fields of merged messages are
 * appended to unknownFields. As the message-or-builder contract, it reports the default instance
 * and whether the message built so far would be initialized.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

public abstract class AbstractBuilder implements Cloneable {
    public ByteString unknownFields = ByteString.EMPTY;

    public AbstractBuilder() {
    }

    public abstract Message3 build();

    public abstract MessageBase buildPartial();

    @Override
    public abstract Object clone();

    public abstract AbstractBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InconsistentMetadataException;

    public abstract AbstractBuilder mergeFromMessage(MessageBase message);

    public Message3 getDelegate() {
        return buildPartial().getDelegate();
    }

    public boolean isDone() {
        return buildPartial().isInitialized();
    }
}
