/*
 * A serialized condition of a contract effect: its flags (wire field 1, bit 1) and the index of
 * the value parameter it refers to (wire field 2, bit 2). Neither field is required.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

public final class RangeOptions extends MessageBase {
    public static final RangeOptions DEFAULT_INSTANCE = new RangeOptions();
    public static final Parser<RangeOptions> PARSER = RangeOptions::new;

    public int bitField;
    public int flags;
    public int valueParameterReference;

    private RangeOptions() {
    }

    /**
     * A message with the builder's unknown fields; buildPartial copies the field values in.
     */
    public RangeOptions(RangeOptionsBuilder builder) {
        super(builder);
    }

    public RangeOptions(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InconsistentMetadataException {
        parseFields(input, (tag, unknownOutput) -> {
            switch (tag) {
                case 8:
                    this.bitField |= 1;
                    this.flags = input.readInt32();
                    return true;
                case 16:
                    this.bitField |= 2;
                    this.valueParameterReference = input.readInt32();
                    return true;
                default:
                    return false;
            }
        });
    }

    @Override
    public RangeOptions getDelegate() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }
}
