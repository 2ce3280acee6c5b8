/*
 * Collects field values for a Message2 and builds one from them. Parsed or existing messages are
 * folded in by absorbMessage, and buildPartial copies the fields out into a new Message2. bitFlags
 * records which fields are set, and the builder and the message lay out their bits differently.
 * Scalars from a merged message overwrite, nested messages merge into ones already set, and item
 * lists concatenate. The item list is shared with built messages until the builder next appends,
 * and it is copied before that append.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends AbstractBuilder2 {
    /**
     * Builder presence bits: 1, 2, 4, 8, 16 and 32 for the six fields below in order, 64 meaning
     * itemList is this builder's own mutable copy, and 128 for tertiaryMessage.
     */
    public int bitFlags;
    public int firstValue;
    public int secondValue;
    public SubMessage primaryMessage;
    public int thirdValue;
    public SubMessage secondaryMessage;
    public int mode;
    public List itemList;
    public TertiaryMessage tertiaryMessage;

    /**
     * The finally block merges whatever was parsed even when parsing fails. On
     * InconsistentMetadataException the half-built message is taken from the exception and
     * absorbed, and then the exception is rethrown.
     */
    @Override
    public final AbstractBuilder mergeFrom(CodedInputStream in, ExtensionRegistryLite extensionRegistry) throws InconsistentMetadataException {
        Message2 partial = null;
        try {
            Message2 parsed = new Message2(in, extensionRegistry);
            partial = parsed;
            return this;
        } catch (InconsistentMetadataException e) {
            partial = (Message2) e.unfinishedMessage;
            throw e;
        } finally {
            if (partial != null) {
                absorbMessage(partial);
            }
        }
    }

    @Override
    public final AbstractBuilder mergeFromMessage(MessageBase src) {
        absorbMessage((Message2) src);
        return this;
    }

    /**
     * Copies by absorbing a partial build into a fresh builder, so missing required fields don't
     * make clone fail.
     */
    @Override
    public final Object clone() {
        MessageBuilder builder = MessageBuilder.create();
        builder.absorbMessage(buildPartial());
        return builder;
    }

    /**
     * Fields start as default instances and an empty list rather than null, which absorbMessage
     * relies on when it compares against defaults and calls isEmpty.
     */
    public static MessageBuilder create() {
        MessageBuilder builder = new MessageBuilder();
        builder.primaryMessage = SubMessage.DEFAULT_INSTANCE;
        builder.secondaryMessage = SubMessage.DEFAULT_INSTANCE;
        builder.itemList = Collections.emptyList();
        builder.tertiaryMessage = TertiaryMessage.DEFAULT_INSTANCE;
        return builder;
    }

    @Override
    public final Message3 build() {
        Message2 result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw new UninitializedException();
    }

    /**
     * Example: builder flags 0b10000101 (bits 1, 4 and 128) give a message with flags 1 | 4 | 64 =
     * 69. Builder bit 64 is never copied. No initialization check is made here.
     */
    public final Message2 buildPartial() {
        Message2 result = new Message2(this);
        int fromBits = this.bitFlags;
        int toBits = 0;
        toBits = (fromBits & 1) == 1 ? 0 | 1 : 0;
        result.firstValue = this.firstValue;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        result.secondValue = this.secondValue;
        if ((fromBits & 4) == 4) {
            toBits |= 4;
        }
        result.primaryMessage = this.primaryMessage;
        if ((fromBits & 8) == 8) {
            toBits |= 8;
        }
        result.thirdValue = this.thirdValue;
        if ((fromBits & 16) == 16) {
            toBits |= 16;
        }
        result.secondaryMessage = this.secondaryMessage;
        if ((fromBits & 32) == 32) {
            toBits |= 32;
        }
        result.mode = this.mode;
        if ((fromBits & 64) == 64) {
            // Freezing the list and clearing bit 64 lets the builder and the message share it. The
            // next append in absorbMessage sees the bit clear and copies before writing, so the
            // built message's list is never changed.
            this.itemList = Collections.unmodifiableList(this.itemList);
            this.bitFlags &= -65;
        }
        result.itemList = this.itemList;
        // The item list has no presence bit, so the builder's 128 bit becomes the message's 64 bit.
        if ((fromBits & 128) == 128) {
            toBits |= 64;
        }
        result.tertiaryMessage = this.tertiaryMessage;
        result.bitFlags = toBits;
        return result;
    }

    public final void absorbMessage(Message2 msg) {
        // The default instance carries nothing, so merging it is skipped entirely, including its
        // extensions and unknown fields.
        if (msg == Message2.DEFAULT_INSTANCE) {
            return;
        }
        int i;
        if ((msg.bitFlags & 1) == 1) {
            i = msg.firstValue;
            this.bitFlags |= 1;
            this.firstValue = i;
        }
        if ((msg.bitFlags & 2) == 2) {
            i = msg.secondValue;
            this.bitFlags |= 2;
            this.secondValue = i;
        }
        if ((msg.bitFlags & 4) == 4) {
            SubMessageBuilder subBuilder;
            SubMessage primaryMessage = msg.primaryMessage;
            // The nested message is taken as is when this builder has none or holds the default.
            // Otherwise it is merged field by field through a sub-builder whose build() checks
            // initialization.
            if ((this.bitFlags & 4) != 4 || this.primaryMessage == SubMessage.DEFAULT_INSTANCE) {
                this.primaryMessage = primaryMessage;
            } else {
                subBuilder = SubMessage.toBuilder(this.primaryMessage);
                subBuilder.absorbMessage(primaryMessage);
                this.primaryMessage = subBuilder.build();
            }
            this.bitFlags |= 4;
        }
        if ((msg.bitFlags & 8) == 8) {
            i = msg.thirdValue;
            this.bitFlags |= 8;
            this.thirdValue = i;
        }
        if ((msg.bitFlags & 16) == 16) {
            SubMessageBuilder subBuilder2;
            SubMessage secondaryMessage = msg.secondaryMessage;
            if ((this.bitFlags & 16) != 16 || this.secondaryMessage == SubMessage.DEFAULT_INSTANCE) {
                this.secondaryMessage = secondaryMessage;
            } else {
                subBuilder2 = SubMessage.toBuilder(this.secondaryMessage);
                subBuilder2.absorbMessage(secondaryMessage);
                this.secondaryMessage = subBuilder2.build();
            }
            this.bitFlags |= 16;
        }
        if ((msg.bitFlags & 32) == 32) {
            i = msg.mode;
            this.bitFlags |= 32;
            this.mode = i;
        }
        // An empty incoming list changes nothing. If ours is empty, the incoming list itself is
        // adopted and marked shared. Otherwise ours is copied once into an ArrayList (bit 64) and
        // the incoming items are appended.
        if (!msg.itemList.isEmpty()) {
            if (this.itemList.isEmpty()) {
                this.itemList = msg.itemList;
                this.bitFlags &= -65;
            } else {
                if ((this.bitFlags & 64) != 64) {
                    this.itemList = new ArrayList(this.itemList);
                    this.bitFlags |= 64;
                }
                this.itemList.addAll(msg.itemList);
            }
        }
        // Message bit 64 marks its tertiary field, which maps to builder bit 128. Unlike the
        // sub-messages above, this merge uses a partial build with no initialization check.
        if ((msg.bitFlags & 64) == 64) {
            TertiaryMessage tertiaryMessage = msg.tertiaryMessage;
            if ((this.bitFlags & 128) != 128 || this.tertiaryMessage == TertiaryMessage.DEFAULT_INSTANCE) {
                this.tertiaryMessage = tertiaryMessage;
            } else {
                MessageBuilder2 subBuilder3 = TertiaryMessage.toBuilder(this.tertiaryMessage);
                subBuilder3.mergeFromPartial(tertiaryMessage);
                this.tertiaryMessage = subBuilder3.buildPartial();
            }
            this.bitFlags |= 128;
        }
        mergeExtensions(msg);
        this.unknownFields = this.unknownFields.concat(msg.unknownFields);
    }
}
