/*
 * Base of the protocol buffer messages (lite runtime, read only): a message is parsed from a
 * CodedInputStream field by field or built from a builder, and keeps the fields it does not know
 * as raw bytes in unknownFields, so merging and copying lose nothing. Parse failures are thrown as
 * InconsistentMetadataException carrying the message as far as it was read.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public abstract class MessageBase implements Message3 {
    public ByteString unknownFields = ByteString.EMPTY;

    public MessageBase() {
    }

    public MessageBase(AbstractBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    /**
     * The default instance of this message's type.
     */
    @Override
    public abstract MessageBase getDelegate();

    @Override
    public boolean isDone() {
        return isInitialized();
    }

    /**
     * Reads one message of a type from an input.
     */
    public interface Parser<T extends MessageBase> {
        T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InconsistentMetadataException;
    }

    /**
     * Reads one known field whose tag has been read; returns false for a tag it does not know.
     */
    public interface FieldReader {
        boolean readField(int tag, CodedOutputStream unknownOutput) throws IOException;
    }

    /**
     * Reads fields until the end of the input (or of the enclosing length-delimited message),
     * handing each tag to reader and keeping the unknown ones in unknownFields.
     */
    protected final void parseFields(CodedInputStream input, FieldReader reader) throws InconsistentMetadataException {
        ByteString.Output unknown = ByteString.newOutput();
        CodedOutputStream unknownOutput = CodedOutputStream.newInstance(unknown, 1);
        try {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (!reader.readField(tag, unknownOutput) && !readUnknownField(input, unknownOutput, tag)) {
                    break;
                }
            }
        } catch (InconsistentMetadataException e) {
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            throw new InconsistentMetadataException(e.getMessage(), this);
        } finally {
            try {
                unknownOutput.flush();
            } catch (IOException ignored) {
                // writing to an in-memory ByteString.Output does not fail
            }
            this.unknownFields = unknown.toByteString();
        }
    }

    /**
     * Copies a field that this message does not know to unknownOutput; false at an end-group tag.
     */
    protected boolean readUnknownField(CodedInputStream input, CodedOutputStream unknownOutput, int tag) throws IOException {
        return input.skipField(tag, unknownOutput);
    }

    /**
     * Reads a length-delimited embedded message with parser.
     */
    protected static <T extends MessageBase> T readMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Parser<T> parser) throws IOException {
        int length = input.readRawVarint32();
        int oldLimit = input.pushLimit(length);
        T message = parser.parsePartialFrom(input, extensionRegistry);
        input.checkLastTagWas(0);
        input.popLimit(oldLimit);
        return message;
    }

    /**
     * Keeps an enum number that this version does not know as an unknown varint field.
     */
    protected static void keepUnknownEnum(CodedOutputStream unknownOutput, int tag, int number) throws IOException {
        unknownOutput.writeUInt32NoTag(tag);
        unknownOutput.writeUInt32NoTag(number);
    }

    /**
     * Reads a packed run of int32 values into list.
     */
    protected static void readPackedInts(CodedInputStream input, java.util.List<Integer> list) throws IOException {
        int length = input.readRawVarint32();
        int oldLimit = input.pushLimit(length);
        while (input.getBytesUntilLimit() > 0) {
            list.add(input.readInt32());
        }
        input.popLimit(oldLimit);
    }
}
