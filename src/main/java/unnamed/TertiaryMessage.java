/*
 * A serialized constant value, such as an annotation argument: its type, the value itself (a
 * number, a string or class name index, an enum entry, a nested annotation or array elements),
 * an array dimension count and flags. bitField0 marks the fields present: 0x1 type, 0x2
 * longValue, 0x4 floatValue, 0x8 doubleValue, 0x10 intValue (string index), 0x20
 * secondIntValue (class name index), 0x40 thirdIntValue (enum entry name index), 0x80 mapValue
 * (nested annotation), 0x100 fourthIntValue (array dimension count), 0x200 fifthIntValue
 * (flags); listValue (array elements) has no bit. Wire fields: 1 type, 2 longValue (sint64), 3
 * floatValue, 4 doubleValue, 5 intValue, 6 secondIntValue, 7 thirdIntValue, 8 mapValue, 9
 * listValue, 10 fifthIntValue, 11 fourthIntValue.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TertiaryMessage extends MessageBase {
    public static final TertiaryMessage DEFAULT_INSTANCE = new TertiaryMessage();
    public static final Parser<TertiaryMessage> PARSER = TertiaryMessage::new;

    public int bitField0;
    public ValueType type;
    public long longValue;
    public float floatValue;
    public double doubleValue;
    public int intValue;
    public int secondIntValue;
    public int thirdIntValue;
    public SerializableMap mapValue;
    public List listValue;
    public int fourthIntValue;
    public int fifthIntValue;

    private TertiaryMessage() {
        this.type = ValueType.BYTE;
        this.mapValue = SerializableMap.DEFAULT_INSTANCE;
        this.listValue = Collections.emptyList();
    }

    /**
     * A message with the builder's unknown fields; buildPartial copies the field values in.
     */
    public TertiaryMessage(MessageBuilder2 builder) {
        super(builder);
    }

    public TertiaryMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InconsistentMetadataException {
        this();
        List<TertiaryMessage> elements = new ArrayList<>();
        try {
            parseFields(input, (tag, unknownOutput) -> {
                switch (tag) {
                    case 8: {
                        int number = input.readEnum();
                        ValueType value = ValueType.forNumber(number);
                        if (value == null) {
                            keepUnknownEnum(unknownOutput, tag, number);
                        } else {
                            this.bitField0 |= 0x1;
                            this.type = value;
                        }
                        return true;
                    }
                    case 16:
                        this.bitField0 |= 0x2;
                        this.longValue = input.readSInt64();
                        return true;
                    case 29:
                        this.bitField0 |= 0x4;
                        this.floatValue = input.readFloat();
                        return true;
                    case 33:
                        this.bitField0 |= 0x8;
                        this.doubleValue = input.readDouble();
                        return true;
                    case 40:
                        this.bitField0 |= 0x10;
                        this.intValue = input.readInt32();
                        return true;
                    case 48:
                        this.bitField0 |= 0x20;
                        this.secondIntValue = input.readInt32();
                        return true;
                    case 56:
                        this.bitField0 |= 0x40;
                        this.thirdIntValue = input.readInt32();
                        return true;
                    case 66: {
                        SerializableMap map = readMessage(input, extensionRegistry, SerializableMap.PARSER);
                        // A repeated occurrence of the nested annotation is merged into the first.
                        this.mapValue = (this.bitField0 & 0x80) == 0x80 ? SerializableMap.merge(this.mapValue, map) : map;
                        this.bitField0 |= 0x80;
                        return true;
                    }
                    case 74:
                        elements.add(readMessage(input, extensionRegistry, PARSER));
                        return true;
                    case 80:
                        this.bitField0 |= 0x200;
                        this.fifthIntValue = input.readInt32();
                        return true;
                    case 88:
                        this.bitField0 |= 0x100;
                        this.fourthIntValue = input.readInt32();
                        return true;
                    default:
                        return false;
                }
            });
        } finally {
            this.listValue = elements.isEmpty() ? Collections.emptyList() : Collections.unmodifiableList(elements);
        }
    }

    public static MessageBuilder2 toBuilder(TertiaryMessage message) {
        MessageBuilder2 builder = MessageBuilder2.create();
        builder.mergeFromPartial(message);
        return builder;
    }

    @Override
    public TertiaryMessage getDelegate() {
        return DEFAULT_INSTANCE;
    }

    /**
     * True when the nested annotation and every array element are initialized.
     */
    @Override
    public boolean isInitialized() {
        if ((this.bitField0 & 0x80) == 0x80 && !this.mapValue.isInitialized()) {
            return false;
        }
        for (Object element : this.listValue) {
            if (!((TertiaryMessage) element).isInitialized()) {
                return false;
            }
        }
        return true;
    }
}
