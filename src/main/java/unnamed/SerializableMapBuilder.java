/*
 * Builds SerializableMap messages. bitField bit 1 marks nameIndex as set and bit 2 marks entries
 * as this builder's own mutable list; a list taken from a merged message is shared until the
 * builder next appends, and copied before that. The constructor gives the starting nameIndex
 * (not marked as set); entries must be given a list before the first merge.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SerializableMapBuilder extends AbstractBuilder {
    public int bitField;
    public int nameIndex;
    public List entries;

    public SerializableMapBuilder(int nameIndex) {
        this.nameIndex = nameIndex;
    }

    @Override
    public SerializableMap build() {
        SerializableMap result = buildPartial();
        // build throws when nameIndex was never set or an entry is uninitialized; buildPartial
        // makes no such check.
        if (!result.isInitialized()) {
            throw new UninitializedException();
        }
        return result;
    }

    @Override
    public SerializableMap buildPartial() {
        SerializableMap result = new SerializableMap(this);
        // Only bit 1 reaches the message; bit 2 concerns the builder's own list.
        result.bitField = this.bitField & 1;
        result.nameIndex = this.nameIndex;
        // An owned mutable list is wrapped read-only and bit 2 cleared (-3 is ~2), so the message
        // and the builder now share it, and the builder's next append copies it first instead of
        // changing the built message.
        if ((this.bitField & 2) == 2) {
            this.entries = Collections.unmodifiableList(this.entries);
            this.bitField &= -3;
        }
        result.entries = this.entries;
        return result;
    }

    @Override
    public Object clone() {
        // The copy gets this builder's fields through a partial message, so it shares the entries
        // list until either builder appends.
        SerializableMapBuilder builder = new SerializableMapBuilder(0);
        builder.entries = Collections.emptyList();
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public SerializableMapBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InconsistentMetadataException {
        SerializableMap parsed = null;
        try {
            parsed = new SerializableMap(input, extensionRegistry);
        } catch (InconsistentMetadataException e) {
            // On a parse failure the partly parsed message carried by the exception is still
            // merged in by the finally block before the exception propagates.
            parsed = (SerializableMap) e.unfinishedMessage;
            throw e;
        } finally {
            if (parsed != null) {
                mergeFrom(parsed);
            }
        }
        return this;
    }

    @Override
    public SerializableMapBuilder mergeFromMessage(MessageBase message) {
        mergeFrom((SerializableMap) message);
        return this;
    }

    public void mergeFrom(SerializableMap message) {
        // The default instance has no fields, so there is nothing to merge.
        if (message == SerializableMap.DEFAULT_INSTANCE) {
            return;
        }
        if ((message.bitField & 1) == 1) {
            this.bitField |= 1;
            this.nameIndex = message.nameIndex;
        }
        if (!message.entries.isEmpty()) {
            // An empty builder adopts the message's list without copying and marks it as not its
            // own. Merging 2 entries into an empty builder shares that list, and merging 1 more
            // then copies it to a new ArrayList of 2 and appends, giving 3.
            if (this.entries.isEmpty()) {
                this.entries = message.entries;
                this.bitField &= -3;
            } else {
                if ((this.bitField & 2) != 2) {
                    this.entries = new ArrayList(this.entries);
                    this.bitField |= 2;
                }
                this.entries.addAll(message.entries);
            }
        }
        // Unknown fields accumulate, with this builder's first.
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }
}
