/*
 * Mutable builder for ProgressRangeMessage that holds mode, items, options and frequency, plus a
 * bitField recording which are set. buildPartial copies the fields into a new message and
 * translates builder bits into message bits; build also requires isInitialized. mergeFromMessage
 * folds another message's set fields into this builder, and mergeFrom parses a CodedInput into a
 * message before merging it.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestBuilder extends AbstractBuilder implements ResultSource2 {
    public Behavior mode;
    /**
     * Builder bits: 1 means mode is set, 2 means items is a privately owned mutable list, 4 means
     * options is set, and 8 means frequency is set.
     */
    public int bitField;
    public List items;
    public RangeOptions options;
    public Frequency frequency;

    /**
     * Starts with default values for all fields, an empty shared list and no bits set.
     */
    public static RequestBuilder newBuilder() {
        RequestBuilder builder = new RequestBuilder();
        builder.mode = Behavior.RETURNS_CONSTANT;
        builder.items = Collections.EMPTY_LIST;
        builder.options = RangeOptions.DEFAULT_INSTANCE;
        builder.frequency = Frequency.AT_MOST_ONCE;
        return builder;
    }

    @Override
    public final Message3 build() {
        ProgressRangeMessage result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        // Thrown when the partial message reports itself as not initialized.
        throw new UninitializedException();
    }

    @Override
    public final Object clone() {
        RequestBuilder builder = newBuilder();
        // Copies state by building a partial message and merging it into a fresh builder.
        builder.mergeFromMessage(buildPartial());
        return builder;
    }

    @Override
    public final AbstractBuilder mergeFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws InconsistentMetadataException {
        ProgressRangeMessage message = null;
        try {
            try {
                if (false) {
                    throw null;
                }
                ProgressRangeMessage.Companion.getClass();
                message = (ProgressRangeMessage) new ProgressRangeMessage(codedInput, extensionRegistry);
            } catch (InconsistentMetadataException e) {
                // On a parse error the partly read message is still merged by the finally block
                // before the exception propagates.
                message = (ProgressRangeMessage) e.unfinishedMessage;
                throw e;
            }
        } finally {
            if (message != null) {
                mergeFromMessage(message);
            }
        }
        return this;
    }

    @Override
    public final AbstractBuilder mergeFromMessage(MessageBase messageBase) {
        mergeFromMessage((ProgressRangeMessage) messageBase);
        return this;
    }

    public final ProgressRangeMessage buildPartial() {
        ProgressRangeMessage rangeMessage = new ProgressRangeMessage(this);
        int i = this.bitField;
        int i2 = 1;
        // Message bits are packed differently: builder 1 becomes message 1, builder 4 becomes
        // message 2, builder 8 becomes message 4. For example, builder bitField 0b1101 gives
        // message bitField 0b111.
        if ((i & 1) != 1) {
            i2 = 0;
        }
        rangeMessage.mode = this.mode;
        if ((i & 2) == 2) {
            // Freezing the owned list and clearing bit 2 lets message and builder share it; a
            // later merge copies it before adding.
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -3;
        }
        rangeMessage.items = this.items;
        if ((i & 4) == 4) {
            i2 |= 2;
        }
        rangeMessage.options = this.options;
        if ((i & 8) == 8) {
            i2 |= 4;
        }
        rangeMessage.frequency = this.frequency;
        rangeMessage.bitField = i2;
        return rangeMessage;
    }

    public final void mergeFromMessage(ProgressRangeMessage progressRangeMessage) {
        RangeOptions rangeOptions;
        // Merging the default instance changes nothing, not even unknown fields.
        if (progressRangeMessage == ProgressRangeMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((progressRangeMessage.bitField & 1) == 1) {
            Behavior behavior = progressRangeMessage.mode;
            behavior.getClass();
            this.bitField |= 1;
            this.mode = behavior;
        }
        if (!progressRangeMessage.items.isEmpty()) {
            // An empty builder list adopts the incoming list without copying and clears bit 2, so
            // that list is never changed in place.
            if (this.items.isEmpty()) {
                this.items = progressRangeMessage.items;
                this.bitField &= -3;
            } else {
                // The list is copied into an ArrayList once, then extended; for example, [a]
                // merged with [b, c] gives a new list [a, b, c].
                if ((this.bitField & 2) != 2) {
                    this.items = new ArrayList(this.items);
                    this.bitField |= 2;
                }
                this.items.addAll(progressRangeMessage.items);
            }
        }
        if ((progressRangeMessage.bitField & 2) == 2) {
            RangeOptions rangeOptions2 = progressRangeMessage.options;
            // Options are merged field by field only when this builder already holds non-default
            // options; otherwise the incoming options replace them.
            if ((this.bitField & 4) != 4 || (rangeOptions = this.options) == RangeOptions.DEFAULT_INSTANCE) {
                this.options = rangeOptions2;
            } else {
                RangeOptionsBuilder extendableBuilder = RangeOptionsBuilder.newBuilder();
                extendableBuilder.mergeFromMessage(rangeOptions);
                extendableBuilder.mergeFromMessage(rangeOptions2);
                this.options = extendableBuilder.buildPartial();
            }
            this.bitField |= 4;
        }
        if ((progressRangeMessage.bitField & 4) == 4) {
            Frequency frequency = progressRangeMessage.frequency;
            frequency.getClass();
            this.bitField |= 8;
            this.frequency = frequency;
        }
        // Unknown fields from the merged message are appended after this builder's own.
        this.unknownFields = this.unknownFields.concat(progressRangeMessage.unknownFields);
    }
}
