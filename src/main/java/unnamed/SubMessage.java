/*
 * A serialized type reference nested in a parameter message: its flags (wire field 1, bit 1) and
 * the name table index of its class (wire field 2, bit 2). Neither field is required.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

public final class SubMessage extends MessageBase {
    public static final SubMessage DEFAULT_INSTANCE = new SubMessage();
    public static final Parser<SubMessage> PARSER = SubMessage::new;

    public int bitField;
    public int flags;
    public int className;

    private SubMessage() {
    }

    /**
     * A message with the builder's unknown fields; buildPartial copies the field values in.
     */
    public SubMessage(SubMessageBuilder builder) {
        super(builder);
    }

    public SubMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InconsistentMetadataException {
        parseFields(input, (tag, unknownOutput) -> {
            switch (tag) {
                case 8:
                    this.bitField |= 1;
                    this.flags = input.readInt32();
                    return true;
                case 16:
                    this.bitField |= 2;
                    this.className = input.readInt32();
                    return true;
                default:
                    return false;
            }
        });
    }

    /**
     * A builder holding the fields of message.
     */
    public static SubMessageBuilder toBuilder(SubMessage message) {
        SubMessageBuilder builder = new SubMessageBuilder();
        builder.absorbMessage(message);
        return builder;
    }

    @Override
    public SubMessage getDelegate() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }
}
