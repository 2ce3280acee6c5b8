/*
 * A serialized annotation: the name table index of its class (nameIndex, wire field 1, bit 1,
 * required) and its arguments (entries, wire field 2, a list of EntryDescriptor).
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SerializableMap extends MessageBase {
    /**
     * The empty message, with no nameIndex and an empty entries list; getDelegate returns it, and
     * the builder's mergeFrom skips it.
     */
    public static final SerializableMap DEFAULT_INSTANCE = new SerializableMap();
    public static final Parser<SerializableMap> PARSER = SerializableMap::new;

    /**
     * Bit 1 set means nameIndex was read or merged in; isInitialized requires it.
     */
    public int bitField;
    public int nameIndex;
    public List entries;

    private SerializableMap() {
        this.entries = Collections.emptyList();
    }

    /**
     * A message with the builder's unknown fields; buildPartial copies the field values in.
     */
    public SerializableMap(SerializableMapBuilder builder) {
        super(builder);
    }

    public SerializableMap(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InconsistentMetadataException {
        this();
        // Arguments gather in a local list so that the finally block can publish whatever was
        // read, even when parsing stops partway with an exception.
        List<EntryDescriptor> arguments = new ArrayList<>();
        try {
            parseFields(input, (tag, unknownOutput) -> {
                switch (tag) {
                    // Tag 8 is field 1 with the varint wire type (1 << 3 | 0), and tag 18 is field
                    // 2, length-delimited (2 << 3 | 2).
                    case 8:
                        this.bitField |= 1;
                        this.nameIndex = input.readInt32();
                        return true;
                    case 18:
                        arguments.add(readMessage(input, extensionRegistry, EntryDescriptor.PARSER));
                        return true;
                    default:
                        return false;
                }
            });
        } finally {
            // No arguments share Collections.emptyList(); otherwise the list is wrapped read-only,
            // so the message's entries cannot be changed through it.
            this.entries = arguments.isEmpty() ? Collections.emptyList() : Collections.unmodifiableList(arguments);
        }
    }

    /**
     * first with the fields of second merged over it.
     */
    public static SerializableMap merge(SerializableMap first, SerializableMap second) {
        // entries is set before merging because the builder's mergeFrom reads it. Merging first
        // and then second lets second's nameIndex win when set and appends its entries after
        // first's; nameIndex 3 with 2 entries merged with nameIndex 7 with 1 entry gives nameIndex
        // 7 and 3 entries.
        SerializableMapBuilder builder = new SerializableMapBuilder(0);
        builder.entries = Collections.emptyList();
        builder.mergeFrom(first);
        builder.mergeFrom(second);
        return builder.buildPartial();
    }

    @Override
    public SerializableMap getDelegate() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean isInitialized() {
        // A missing nameIndex fails at once; after that every entry must itself be initialized,
        // and an empty list passes.
        if ((this.bitField & 1) != 1) {
            return false;
        }
        for (Object entry : this.entries) {
            if (!((EntryDescriptor) entry).isInitialized()) {
                return false;
            }
        }
        return true;
    }
}
