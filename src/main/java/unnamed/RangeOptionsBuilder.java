/*
 * Builds RangeOptions values: mergeFromMessage copies in the fields set in a message, bitField
 * records which fields are set, and unknown fields accumulate.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Accumulates fields for a RangeOptions. mergeFromMessage copies only the fields whose bits are
 * set in the source and appends the source's unknown fields. buildPartial copies the builder's
 * state into a new message, and build adds the initialization check. mergeFrom parses a message
 * from a stream and merges it, and clone round-trips through buildPartial.
 */
public final class RangeOptionsBuilder extends AbstractBuilder {
    public int bitField;
    public int flags;
    public int valueParameterReference;

    public static RangeOptionsBuilder newBuilder() {
        return new RangeOptionsBuilder();
    }

    @Override
    public RangeOptions build() {
        RangeOptions result = buildPartial();
        if (!result.isInitialized()) {
            throw new UninitializedException();
        }
        return result;
    }

    @Override
    public RangeOptions buildPartial() {
        // The constructor takes only the unknown fields from the builder, so the three fields are
        // copied in after it.
        RangeOptions result = new RangeOptions(this);
        result.bitField = this.bitField;
        result.flags = this.flags;
        result.valueParameterReference = this.valueParameterReference;
        return result;
    }

    @Override
    public Object clone() {
        RangeOptionsBuilder builder = newBuilder();
        builder.mergeFromMessage(buildPartial());
        return builder;
    }

    @Override
    public RangeOptionsBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InconsistentMetadataException {
        RangeOptions parsed = null;
        try {
            parsed = new RangeOptions(input, extensionRegistry);
        } catch (InconsistentMetadataException e) {
            // On a parse failure the partly read message is still merged in finally before the
            // exception propagates, so fields read before the error are kept.
            parsed = (RangeOptions) e.unfinishedMessage;
            throw e;
        } finally {
            if (parsed != null) {
                mergeFromMessage(parsed);
            }
        }
        return this;
    }

    @Override
    public RangeOptionsBuilder mergeFromMessage(MessageBase message) {
        mergeFromMessage((RangeOptions) message);
        return this;
    }

    public void mergeFromMessage(RangeOptions message) {
        // Merging the default instance would change nothing, so the method returns early.
        if (message == RangeOptions.DEFAULT_INSTANCE) {
            return;
        }
        if ((message.bitField & 1) == 1) {
            this.bitField |= 1;
            this.flags = message.flags;
        }
        if ((message.bitField & 2) == 2) {
            this.bitField |= 2;
            this.valueParameterReference = message.valueParameterReference;
        }
        // Unknown fields from each merged message are concatenated, not replaced.
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }
}
