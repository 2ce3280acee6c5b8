/*
 * A serialized contract effect: what it says (mode, wire field 1, bit 1), the conditions it takes
 * as arguments (items, wire field 2, a list of RangeOptions), the condition under which it holds
 * (options, wire field 3, bit 2) and how often a lambda is called (frequency, wire field 4, bit
 * 4). No field is required.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Decodes one message from a stream: the parsing constructor starts from the defaults, hands each
 * tag to a lambda through parseFields and records in bitField which optional fields it saw.
 * Repeated argument messages gather in a local list that becomes items once parsing stops, and a
 * repeated condition merges into the earlier one instead of replacing it. isInitialized checks
 * every argument and, when bit 2 is set, the condition; getDelegate always returns
 * DEFAULT_INSTANCE.
 */
public final class ProgressRangeMessage extends MessageBase {
    public static final ProgressRangeMessage DEFAULT_INSTANCE = new ProgressRangeMessage();
    /**
     * The parser of this message type.
     */
    public static final Parser<ProgressRangeMessage> Companion = ProgressRangeMessage::new;

    /**
     * Bit 1 marks mode, bit 2 options and bit 4 frequency; items has no bit, and an empty list
     * means no arguments were read.
     */
    public int bitField;
    public Behavior mode;
    public List items;
    public RangeOptions options;
    public Frequency frequency;

    /**
     * These defaults are what an absent field reads as; DEFAULT_INSTANCE keeps them with bitField
     * 0.
     */
    private ProgressRangeMessage() {
        this.mode = Behavior.RETURNS_CONSTANT;
        this.items = Collections.emptyList();
        this.options = RangeOptions.DEFAULT_INSTANCE;
        this.frequency = Frequency.AT_MOST_ONCE;
    }

    /**
     * A message with the builder's unknown fields; buildPartial copies the field values in.
     */
    public ProgressRangeMessage(RequestBuilder builder) {
        super(builder);
    }

    public ProgressRangeMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InconsistentMetadataException {
        this();
        List<RangeOptions> arguments = new ArrayList<>();
        try {
            parseFields(input, (tag, unknownOutput) -> {
                // Each tag is the field number times 8 plus the wire type: 8 and 32 are varint
                // enums of fields 1 and 4, and 18 and 26 are length-delimited messages of fields 2
                // and 3.
                switch (tag) {
                    case 8: {
                        int number = input.readEnum();
                        Behavior value = Behavior.forNumber(number);
                        // An enum number with no matching constant goes to the unknown fields, so
                        // the default stays and no bit is set.
                        if (value == null) {
                            keepUnknownEnum(unknownOutput, tag, number);
                        } else {
                            this.bitField |= 1;
                            this.mode = value;
                        }
                        return true;
                    }
                    case 18:
                        arguments.add(readMessage(input, extensionRegistry, RangeOptions.PARSER));
                        return true;
                    case 26: {
                        RangeOptions condition = readMessage(input, extensionRegistry, RangeOptions.PARSER);
                        // Only a repeated field 3 takes this branch: the builder keeps the earlier
                        // condition's fields and overwrites those set in the new one, so flags 5
                        // followed by reference 2 yields both.
                        if ((this.bitField & 2) == 2) {
                            RangeOptionsBuilder builder = RangeOptionsBuilder.newBuilder();
                            builder.mergeFromMessage(this.options);
                            builder.mergeFromMessage(condition);
                            condition = builder.buildPartial();
                        }
                        this.options = condition;
                        this.bitField |= 2;
                        return true;
                    }
                    case 32: {
                        int number = input.readEnum();
                        Frequency value = Frequency.forNumber(number);
                        if (value == null) {
                            keepUnknownEnum(unknownOutput, tag, number);
                        } else {
                            this.bitField |= 4;
                            this.frequency = value;
                        }
                        return true;
                    }
                    default:
                        return false;
                }
            });
        } finally {
            // This runs in finally, so items is set even when parsing throws partway.
            this.items = arguments.isEmpty() ? Collections.emptyList() : Collections.unmodifiableList(arguments);
        }
    }

    @Override
    public ProgressRangeMessage getDelegate() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean isInitialized() {
        for (Object item : this.items) {
            if (!((RangeOptions) item).isInitialized()) {
                return false;
            }
        }
        return (this.bitField & 2) != 2 || this.options.isInitialized();
    }
}
