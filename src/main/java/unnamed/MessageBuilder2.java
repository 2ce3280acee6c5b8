/*
 * Builds TertiaryMessage values field by field, with bitField0 recording which fields were set.
 * buildPartial copies every field into a new message and translates the presence bits.
 * mergeFromPartial copies only the set fields of a message back in, and mergeFrom parses a message
 * from input and merges it. Builder bits 0x1 to 0x80 match the message bits, 0x100 marks a
 * listValue this builder owns and may change, and 0x200 and 0x400 become message bits 0x100 and
 * 0x200.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder2 extends AbstractBuilder implements ResultSource2 {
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

    /**
     * Starts with type BYTE, the default map, an empty list and no presence bits, so a message
     * built at once marks no field as present.
     */
    public static MessageBuilder2 create() {
        MessageBuilder2 builder = new MessageBuilder2();
        builder.type = ValueType.BYTE;
        builder.mapValue = SerializableMap.DEFAULT_INSTANCE;
        builder.listValue = Collections.emptyList();
        return builder;
    }

    /**
     * Same as buildPartial, but throws UninitializedException when the result reports that it is
     * not initialized.
     */
    @Override
    public final Message3 build() {
        TertiaryMessage message = buildPartial();
        if (!message.isInitialized()) {
            throw new UninitializedException();
        }
        return message;
    }

    /**
     * Copies through buildPartial, which also freezes this builder's list, so the next list merge
     * here copies the list before adding to it.
     */
    @Override
    public final Object clone() {
        MessageBuilder2 builder = create();
        builder.mergeFromPartial(buildPartial());
        return builder;
    }

    /**
     * Merges whatever was parsed even when parsing fails. The exception carries the partial
     * message, the finally block merges it, and the exception still reaches the caller.
     */
    @Override
    public final AbstractBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InconsistentMetadataException {
        TertiaryMessage parsedMessage = null;
        try {
            try {
                TertiaryMessage.PARSER.getClass();
                parsedMessage = new TertiaryMessage(codedInputStream, extensionRegistry);
            } catch (InconsistentMetadataException ex) {
                // keep what was parsed before the failure
                parsedMessage = (TertiaryMessage) ex.unfinishedMessage;
                throw ex;
            }
        } finally {
            if (parsedMessage != null) {
                mergeFromPartial(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public final AbstractBuilder mergeFromMessage(MessageBase message) {
        mergeFromPartial((TertiaryMessage) message);
        return this;
    }

    public final TertiaryMessage buildPartial() {
        TertiaryMessage protoMessage = new TertiaryMessage(this);
        int bits = this.bitField0;
        // Bit 0 starts set and is cleared unless the builder has it, so message bit 0 mirrors
        // builder bit 0.
        int from_bitField0_ = 1;
        if ((bits & 0x1) != 0x01) {
            from_bitField0_ = 0x00;
        }
        protoMessage.type = this.type;
        if ((bits & 0x2) == 0x02) {
            from_bitField0_ |= 0x2;
        }
        protoMessage.longValue = this.longValue;
        if ((bits & 0x4) == 0x4) {
            from_bitField0_ |= 0x4;
        }
        protoMessage.floatValue = this.floatValue;
        if ((bits & 0x8) == 0x8) {
            from_bitField0_ |= 0x8;
        }
        protoMessage.doubleValue = this.doubleValue;
        if ((bits & 0x10) == 0x10) {
            from_bitField0_ |= 0x10;
        }
        protoMessage.intValue = this.intValue;
        if ((bits & 0x20) == 0x20) {
            from_bitField0_ |= 0x20;
        }
        protoMessage.secondIntValue = this.secondIntValue;
        if ((bits & 0x40) == 0x40) {
            from_bitField0_ |= 0x40;
        }
        protoMessage.thirdIntValue = this.thirdIntValue;
        if ((bits & 0x80) == 0x80) {
            from_bitField0_ |= 0x80;
        }
        protoMessage.mapValue = mapValue;
        // The list is wrapped as unmodifiable and bit 0x100 is cleared, since -257 is ~0x100. The
        // message and builder then share a list neither can change, and a later merge copies it
        // first.
        if ((bits & 0x100) == 0x100) {
            this.listValue = Collections.unmodifiableList(this.listValue);
            this.bitField0 &= -257;
        }
        protoMessage.listValue = listValue;
        // From here builder bits shift down: 0x200 becomes 0x100 and 0x400 becomes 0x200, so
        // builder bits 0x401 give message bits 0x201.
        if ((bits & 0x200) == 0x200) {
            from_bitField0_ |= 0x100;
        }
        protoMessage.fourthIntValue = this.fourthIntValue;
        if ((bits & 0x400) == 0x400) {
            from_bitField0_ |= 0x200;
        }
        protoMessage.fifthIntValue = this.fifthIntValue;
        protoMessage.bitField0 = from_bitField0_;
        return protoMessage;
    }

    public final void mergeFromPartial(TertiaryMessage message) {
        // The default instance has nothing set, so merging it returns at once, and its unknown
        // fields are not merged either.
        if (message == TertiaryMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((message.bitField0 & 0x1) == 0x1) {
            ValueType value = message.type;
            // Fails with NullPointerException if a message marks type as set but holds null.
            value.getClass();
            this.bitField0 |= 0x1;
            this.type = value;
        }
        if ((message.bitField0 & 0x2) == 0x2) {
            long value10 = message.longValue;
            this.bitField0 |= 0x2;
            this.longValue = value10;
        }
        if ((message.bitField0 & 0x4) == 0x4) {
            float value11 = message.floatValue;
            this.bitField0 |= 0x4;
            this.floatValue = value11;
        }
        if ((message.bitField0 & 0x8) == 0x8) {
            double value12 = message.doubleValue;
            this.bitField0 |= 0x8;
            this.doubleValue = value12;
        }
        if ((message.bitField0 & 0x10) == 0x10) {
            int value13 = message.intValue;
            this.bitField0 |= 0x10;
            this.intValue = value13;
        }
        if ((message.bitField0 & 0x20) == 0x20) {
            int value14 = message.secondIntValue;
            this.bitField0 |= 0x20;
            this.secondIntValue = value14;
        }
        if ((message.bitField0 & 0x40) == 0x40) {
            int value15 = message.thirdIntValue;
            this.bitField0 |= 0x40;
            this.thirdIntValue = value15;
        }
        if ((message.bitField0 & 0x80) == 0x80) {
            SerializableMap value16 = message.mapValue;
            // A map not yet set, or still the default, is replaced outright. Otherwise both maps
            // are merged in a new builder, this builder's entries first and then the message's.
            if ((this.bitField0 & 0x80) != 0x80 || this.mapValue == SerializableMap.DEFAULT_INSTANCE) {
                this.mapValue = value16;
            } else {
                SerializableMapBuilder builder = new SerializableMapBuilder(0);
                builder.entries = Collections.emptyList();
                builder.mergeFrom(this.mapValue);
                builder.mergeFrom(value16);
                this.mapValue = builder.buildPartial();
            }
            this.bitField0 |= 0x80;
        }
        // The message has no presence bit for the list, so emptiness decides. An empty builder
        // list just takes the message's list without owning it; otherwise the list is copied once
        // into an ArrayList before appending.
        if (!message.listValue.isEmpty()) {
            if (this.listValue.isEmpty()) {
                this.listValue = message.listValue;
                this.bitField0 &= -257;
            } else {
                if ((this.bitField0 & 0x100) != 0x100) {
                    this.listValue = new ArrayList(this.listValue);
                    this.bitField0 |= 0x100;
                }
                this.listValue.addAll(message.listValue);
            }
        }
        if ((message.bitField0 & 0x100) == 0x100) {
            int value17 = message.fourthIntValue;
            this.bitField0 |= 0x200;
            this.fourthIntValue = value17;
        }
        if ((message.bitField0 & 0x200) == 0x200) {
            int value18 = message.fifthIntValue;
            this.bitField0 |= 0x400;
            this.fifthIntValue = value18;
        }
        // Unknown fields accumulate, with the message's fields appended after the builder's.
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }
}
