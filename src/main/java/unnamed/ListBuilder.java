/*
 * Builds TwoListMessages of two lists, copying a list only before it is first changed. Bit 1
 * of bitField marks list1 as this builder's own mutable ArrayList, and bit 2 does the same for
 * list2. mergeFrom takes an incoming list as is when its own list is empty, and copies only before
 * appending. buildPartial makes any owned list unmodifiable and clears its bit, so the built
 * message and the builder can share it.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListBuilder extends AbstractBuilder implements ResultSource2 {
    public int bitField;
    public List list1;
    public List list2;

    @Override
    public final Message3 build() {
        TwoListMessage message = buildPartial();
        message.isInitialized();
        return message;
    }

    @Override
    public final Object clone() {
        ListBuilder listBuilder = new ListBuilder();
        // Both lists start empty because mergeFrom calls isEmpty on them and would fail on null.
        listBuilder.list1 = Collections.EMPTY_LIST;
        listBuilder.list2 = Collections.EMPTY_LIST;
        listBuilder.mergeFrom(buildPartial());
        return listBuilder;
    }

    @Override
    public final AbstractBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InconsistentMetadataException {
        TwoListMessage partial = null;
        try {
            try {
                TwoListMessage.PARSER.getClass();
                mergeFrom(new TwoListMessage(input, registry));
                return this;
            } catch (InconsistentMetadataException e) {
                // On a parse error the partly parsed message in e.unfinishedMessage is merged before the
                // error is rethrown, so fields read before the failure are kept.
                partial = (TwoListMessage) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            if (partial != null) {
                mergeFrom(partial);
            }
            throw th;
        }
    }

    @Override
    public final AbstractBuilder mergeFromMessage(MessageBase message) {
        mergeFrom((TwoListMessage) message);
        return this;
    }

    public final TwoListMessage buildPartial() {
        TwoListMessage message = new TwoListMessage(this);
        if ((this.bitField & 1) == 1) {
            this.list1 = Collections.unmodifiableList(this.list1);
            this.bitField &= -2;
        }
        message.list1 = this.list1;
        if ((this.bitField & 2) == 2) {
            this.list2 = Collections.unmodifiableList(this.list2);
            this.bitField &= -3;
        }
        message.list2 = this.list2;
        return message;
    }

    public final void mergeFrom(TwoListMessage message) {
        // Merging the default instance changes nothing.
        if (message == TwoListMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (!message.list1.isEmpty()) {
            if (this.list1.isEmpty()) {
                // The taken list is shared with the message, so clearing bit 1 forces a copy
                // before any later append.
                this.list1 = message.list1;
                this.bitField &= -2;
            } else {
                if ((this.bitField & 1) != 1) {
                    // Bit 1 clear means list1 may be shared or unmodifiable, so it is copied into
                    // a new ArrayList before addAll.
                    this.list1 = new ArrayList(this.list1);
                    this.bitField |= 1;
                }
                this.list1.addAll(message.list1);
            }
        }
        if (!message.list2.isEmpty()) {
            if (this.list2.isEmpty()) {
                this.list2 = message.list2;
                this.bitField &= -3;
            } else {
                if ((this.bitField & 2) != 2) {
                    this.list2 = new ArrayList(this.list2);
                    this.bitField |= 2;
                }
                this.list2.addAll(message.list2);
            }
        }
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }
}
