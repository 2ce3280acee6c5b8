/*
 * A serialized message of two lists of int values (wire fields 1 and 2, each plain or packed),
 * such as the record and local-name lists of a string table. It has no required field.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TwoListMessage extends MessageBase {
    public static final TwoListMessage DEFAULT_INSTANCE = new TwoListMessage();
    public static final Parser<TwoListMessage> PARSER = TwoListMessage::new;

    public List list1;
    public List list2;

    private TwoListMessage() {
        this.list1 = Collections.emptyList();
        this.list2 = Collections.emptyList();
    }

    /**
     * A message with the builder's unknown fields; buildPartial copies the lists in.
     */
    public TwoListMessage(ListBuilder builder) {
        super(builder);
    }

    public TwoListMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InconsistentMetadataException {
        this();
        List<Integer> first = new ArrayList<>();
        List<Integer> second = new ArrayList<>();
        try {
            parseFields(input, (tag, unknownOutput) -> {
                switch (tag) {
                    case 8:
                        first.add(input.readInt32());
                        return true;
                    case 10:
                        readPackedInts(input, first);
                        return true;
                    case 16:
                        second.add(input.readInt32());
                        return true;
                    case 18:
                        readPackedInts(input, second);
                        return true;
                    default:
                        return false;
                }
            });
        } finally {
            this.list1 = first.isEmpty() ? Collections.emptyList() : Collections.unmodifiableList(first);
            this.list2 = second.isEmpty() ? Collections.emptyList() : Collections.unmodifiableList(second);
        }
    }

    @Override
    public TwoListMessage getDelegate() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }
}
