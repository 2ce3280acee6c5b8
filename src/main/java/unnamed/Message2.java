/*
 * A serialized parameter that can be extended: firstValue (flags), secondValue (name index,
 * required), primaryMessage (type), thirdValue (type id), secondaryMessage (element type of a
 * variable argument list), mode (its type id), itemList (int values) and tertiaryMessage (default
 * value). bitFlags marks the fields present: 1, 2, 4, 8, 16, 32 for the first six in that order
 * and 64 for tertiaryMessage. Wire fields: 1 firstValue, 2 secondValue, 3 primaryMessage, 4
 * secondaryMessage, 5 thirdValue, 6 mode, 7 itemList (plain or packed), 8 tertiaryMessage; fields
 * 100 to 199 are extensions, kept as raw bytes in extensionFields.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Message2 extends MessageBase {
    public static final Message2 DEFAULT_INSTANCE = new Message2();
    public static final Parser<Message2> PARSER = Message2::new;

    public int bitFlags;
    public int firstValue;
    public int secondValue;
    public SubMessage primaryMessage;
    public int thirdValue;
    public SubMessage secondaryMessage;
    public int mode;
    public List itemList;
    public TertiaryMessage tertiaryMessage;
    public ByteString extensionFields = ByteString.EMPTY;
    private ByteString.Output extensionOutput;

    private Message2() {
        this.primaryMessage = SubMessage.DEFAULT_INSTANCE;
        this.secondaryMessage = SubMessage.DEFAULT_INSTANCE;
        this.itemList = Collections.emptyList();
        this.tertiaryMessage = TertiaryMessage.DEFAULT_INSTANCE;
    }

    /**
     * A message with the builder's unknown and extension fields; buildPartial copies the field
     * values in.
     */
    public Message2(MessageBuilder builder) {
        super(builder);
        this.extensionFields = builder.extensionFields;
    }

    public Message2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InconsistentMetadataException {
        this();
        List<Integer> items = new ArrayList<>();
        this.extensionOutput = ByteString.newOutput();
        try {
            parseFields(input, (tag, unknownOutput) -> {
                switch (tag) {
                    case 8:
                        this.bitFlags |= 1;
                        this.firstValue = input.readInt32();
                        return true;
                    case 16:
                        this.bitFlags |= 2;
                        this.secondValue = input.readInt32();
                        return true;
                    case 26:
                        this.primaryMessage = mergeSubMessage((this.bitFlags & 4) == 4, this.primaryMessage,
                                readMessage(input, extensionRegistry, SubMessage.PARSER));
                        this.bitFlags |= 4;
                        return true;
                    case 34:
                        this.secondaryMessage = mergeSubMessage((this.bitFlags & 16) == 16, this.secondaryMessage,
                                readMessage(input, extensionRegistry, SubMessage.PARSER));
                        this.bitFlags |= 16;
                        return true;
                    case 40:
                        this.bitFlags |= 8;
                        this.thirdValue = input.readInt32();
                        return true;
                    case 48:
                        this.bitFlags |= 32;
                        this.mode = input.readInt32();
                        return true;
                    case 56:
                        items.add(input.readInt32());
                        return true;
                    case 58:
                        readPackedInts(input, items);
                        return true;
                    case 66: {
                        TertiaryMessage value = readMessage(input, extensionRegistry, TertiaryMessage.PARSER);
                        if ((this.bitFlags & 64) == 64) {
                            MessageBuilder2 builder = TertiaryMessage.toBuilder(this.tertiaryMessage);
                            builder.mergeFromPartial(value);
                            value = builder.buildPartial();
                        }
                        this.tertiaryMessage = value;
                        this.bitFlags |= 64;
                        return true;
                    }
                    default:
                        return false;
                }
            });
        } finally {
            this.itemList = items.isEmpty() ? Collections.emptyList() : Collections.unmodifiableList(items);
            this.extensionFields = this.extensionOutput.toByteString();
            this.extensionOutput = null;
        }
    }

    private static SubMessage mergeSubMessage(boolean present, SubMessage current, SubMessage read) {
        if (!present) {
            return read;
        }
        SubMessageBuilder builder = SubMessage.toBuilder(current);
        builder.absorbMessage(read);
        return builder.buildPartial();
    }

    /**
     * Extension fields (numbers 100 to 199) go to extensionFields, all others to the unknown
     * fields.
     */
    @Override
    protected boolean readUnknownField(CodedInputStream input, CodedOutputStream unknownOutput, int tag) throws IOException {
        int number = tag >>> 3;
        if (number >= 100 && number <= 199 && this.extensionOutput != null) {
            CodedOutputStream extensionCoded = CodedOutputStream.newInstance(this.extensionOutput, 1);
            boolean more = input.skipField(tag, extensionCoded);
            extensionCoded.flush();
            return more;
        }
        return super.readUnknownField(input, unknownOutput, tag);
    }

    @Override
    public Message2 getDelegate() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The name index is required; the nested messages must be initialized too.
     */
    @Override
    public boolean isInitialized() {
        return (this.bitFlags & 2) == 2
                && this.primaryMessage.isInitialized()
                && this.secondaryMessage.isInitialized()
                && this.tertiaryMessage.isInitialized();
    }
}
