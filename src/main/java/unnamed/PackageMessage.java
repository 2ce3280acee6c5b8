/*
 * A serialized qualified name of the name table: the index of its parent qualified name (value1,
 * wire field 1, bit 1, -1 for none), the string index of its short name (value2, wire field 2,
 * bit 2, required) and what it names (visibility, wire field 3, bit 4, PACKAGE by default).
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

public final class PackageMessage extends MessageBase {
    public static final PackageMessage DEFAULT_INSTANCE = new PackageMessage();
    public static final Parser<PackageMessage> PARSER = PackageMessage::new;

    public int bitField;
    public int value1;
    public int value2;
    public PackageVisibility visibility;

    private PackageMessage() {
        this.value1 = -1;
        this.visibility = PackageVisibility.PACKAGE;
    }

    /**
     * A message with the builder's unknown fields; buildPartial copies the field values in.
     */
    public PackageMessage(PackageBuilder builder) {
        super(builder);
    }

    public PackageMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InconsistentMetadataException {
        this(input);
    }

    public PackageMessage(CodedInputStream input) throws InconsistentMetadataException {
        this();
        parseFields(input, (tag, unknownOutput) -> {
            switch (tag) {
                case 8:
                    this.bitField |= 1;
                    this.value1 = input.readInt32();
                    return true;
                case 16:
                    this.bitField |= 2;
                    this.value2 = input.readInt32();
                    return true;
                case 24: {
                    int number = input.readEnum();
                    PackageVisibility value = PackageVisibility.forNumber(number);
                    if (value == null) {
                        keepUnknownEnum(unknownOutput, tag, number);
                    } else {
                        this.bitField |= 4;
                        this.visibility = value;
                    }
                    return true;
                }
                default:
                    return false;
            }
        });
    }

    @Override
    public PackageMessage getDelegate() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The short name is required.
     */
    @Override
    public boolean isInitialized() {
        return (this.bitField & 2) == 2;
    }
}
