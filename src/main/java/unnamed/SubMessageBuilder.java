/*
 * Builds SubMessage values: absorbMessage copies in the fields set in a message, bitField records
 * which fields are set, and unknown fields accumulate.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

public final class SubMessageBuilder extends AbstractBuilder {
    public int bitField;
    public int flags;
    public int className;

    public SubMessageBuilder() {
    }

    @Override
    public SubMessage build() {
        SubMessage result = buildPartial();
        // SubMessage.isInitialized always returns true, so for this type build never throws and
        // gives the same result as buildPartial.
        if (!result.isInitialized()) {
            throw new UninitializedException();
        }
        return result;
    }

    @Override
    public SubMessage buildPartial() {
        // The constructor carries only the unknown fields over, so the presence bits and both
        // values must be copied here, or the message would read as having no fields set.
        SubMessage result = new SubMessage(this);
        result.bitField = this.bitField;
        result.flags = this.flags;
        result.className = this.className;
        return result;
    }

    @Override
    public Object clone() {
        SubMessageBuilder builder = new SubMessageBuilder();
        // Going through buildPartial and absorbMessage copies only fields whose bit is set, plus
        // the unknown fields; unset fields stay at 0 in the new builder.
        builder.absorbMessage(buildPartial());
        return builder;
    }

    @Override
    public SubMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InconsistentMetadataException {
        SubMessage parsed = null;
        try {
            parsed = new SubMessage(input, extensionRegistry);
        } catch (InconsistentMetadataException e) {
            // When parsing fails, the partly parsed message comes from the exception, so the
            // finally block still merges whatever was read before the exception is rethrown.
            parsed = (SubMessage) e.unfinishedMessage;
            throw e;
        } finally {
            if (parsed != null) {
                absorbMessage(parsed);
            }
        }
        return this;
    }

    @Override
    public SubMessageBuilder mergeFromMessage(MessageBase message) {
        // A message of any other type fails this cast with a ClassCastException.
        absorbMessage((SubMessage) message);
        return this;
    }

    public void absorbMessage(SubMessage message) {
        // The shared default instance has nothing set, so there is nothing to merge from it.
        if (message == SubMessage.DEFAULT_INSTANCE) {
            return;
        }
        // Only fields present in message overwrite; e.g. a message with bitField 2 and className 7
        // sets className to 7 and leaves flags as it was.
        if ((message.bitField & 1) == 1) {
            this.bitField |= 1;
            this.flags = message.flags;
        }
        if ((message.bitField & 2) == 2) {
            this.bitField |= 2;
            this.className = message.className;
        }
        // Unknown fields are appended rather than replaced, so repeated merges accumulate them.
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }
}
