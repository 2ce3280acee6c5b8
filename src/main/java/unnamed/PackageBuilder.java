/*
 * Builds PackageMessage messages that hold two ints and a PackageVisibility visibility, with
 * bitField recording which of them were set. buildPartial copies all three values and carries
 * bits 1, 2 and 4 into message.bitField. mergeFrom copies only the fields whose bits are set in
 * the incoming message. create() supplies the defaults value1 = -1 and visibility
 * PackageVisibility.PACKAGE, which the bare constructor leaves out.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

public final class PackageBuilder extends AbstractBuilder implements ResultSource2 {
    public int bitField;
    public int value1;
    public int value2;
    public PackageVisibility visibility;

    public static PackageBuilder create() {
        PackageBuilder builder = new PackageBuilder();
        builder.value1 = -1;
        builder.visibility = PackageVisibility.PACKAGE;
        return builder;
    }

    @Override
    public final Message3 build() {
        PackageMessage message = buildPartial();
        if (message.isInitialized()) {
            return message;
        }
        // A message that fails its isInitialized check is rejected with UninitializedException
        // rather than returned.
        throw new UninitializedException();
    }

    @Override
    public final Object clone() {
        PackageBuilder copy = create();
        copy.mergeFrom(buildPartial());
        return copy;
    }

    @Override
    public final AbstractBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InconsistentMetadataException {
        PackageMessage partial = null;
        try {
            try {
                PackageMessage.PARSER.getClass();
                // On a parse error the partial PackageMessage carried in e.unfinishedMessage is merged before the error is
                // rethrown, so fields already read survive.
                mergeFrom(new PackageMessage(input));
                return this;
            } catch (InconsistentMetadataException e) {
                partial = (PackageMessage) e.unfinishedMessage;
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
        mergeFrom((PackageMessage) message);
        return this;
    }

    public final PackageMessage buildPartial() {
        PackageMessage message = new PackageMessage(this);
        int flags = this.bitField;
        // Only bits 1, 2 and 4 carry over: a bitField of 5 gives result 5, marking value1 and
        // visibility as set and value2 as unset.
        int result = 0;
        if ((flags & 1) == 1) {
            result = 1;
        }
        // Values are copied whatever the bits say, so unset fields keep their builder defaults in
        // the message.
        message.value1 = this.value1;
        if ((flags & 2) == 2) {
            result |= 2;
        }
        message.value2 = this.value2;
        if ((flags & 4) == 4) {
            result |= 4;
        }
        message.visibility = this.visibility;
        message.bitField = result;
        return message;
    }

    public final void mergeFrom(PackageMessage message) {
        if (message == PackageMessage.DEFAULT_INSTANCE) {
            return;
        }
        int flags = message.bitField;
        if ((flags & 1) == 1) {
            int first = message.value1;
            this.bitField = 1 | this.bitField;
            this.value1 = first;
        }
        if ((flags & 2) == 2) {
            int second = message.value2;
            this.bitField = 2 | this.bitField;
            this.value2 = second;
        }
        if ((flags & 4) == 4) {
            PackageVisibility kind = message.visibility;
            // getClass() works as a null check, throwing before a null kind could be stored.
            kind.getClass();
            this.bitField |= 4;
            this.visibility = kind;
        }
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }
}
