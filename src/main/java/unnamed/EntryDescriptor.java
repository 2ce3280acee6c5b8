/*
 * One argument of a serialized annotation: the string table index of its name (keyIndex, wire
 * field 1, bit 1) and its value (valueMessage, wire field 2, bit 2). Both are required.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

public final class EntryDescriptor extends MessageBase {
    public static final EntryDescriptor DEFAULT_INSTANCE = new EntryDescriptor();
    /**
     * Refers to the parsing constructor below, so each parse builds a new message.
     */
    public static final Parser<EntryDescriptor> PARSER = EntryDescriptor::new;

    public int bitField;
    public int keyIndex;
    public TertiaryMessage valueMessage;

    private EntryDescriptor() {
        // Starts from the empty default value, so isInitialized and the merge at tag 18 never see
        // null.
        this.valueMessage = TertiaryMessage.DEFAULT_INSTANCE;
    }

    public EntryDescriptor(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InconsistentMetadataException {
        this();
        parseFields(input, (tag, unknownOutput) -> {
            switch (tag) {
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0); a repeated key overwrites
                // the earlier one.
                case 8:
                    this.bitField |= 1;
                    this.keyIndex = input.readInt32();
                    return true;
                // Tag 18 is field 2, length-delimited (2 << 3 | 2).
                case 18: {
                    TertiaryMessage value = readMessage(input, extensionRegistry, TertiaryMessage.PARSER);
                    // Bit 2 set means a value was already read, so the new one is merged into it
                    // instead of replacing it.
                    if ((this.bitField & 2) == 2) {
                        MessageBuilder2 builder = TertiaryMessage.toBuilder(this.valueMessage);
                        builder.mergeFromPartial(value);
                        value = builder.buildPartial();
                    }
                    this.valueMessage = value;
                    this.bitField |= 2;
                    return true;
                }
                default:
                    return false;
            }
        });
    }

    @Override
    public EntryDescriptor getDelegate() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean isInitialized() {
        // Both required fields must be present (bits 1 and 2), and the nested value must be
        // complete too.
        return (this.bitField & 1) == 1 && (this.bitField & 2) == 2 && this.valueMessage.isInitialized();
    }
}
