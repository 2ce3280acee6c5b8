/*
 * Builder of a message that can be extended: besides its own fields it collects the extension
 * fields (field numbers 100 to 199) of the messages merged into it, kept as raw bytes.
 */
package unnamed;

import com.google.protobuf.ByteString;

public abstract class AbstractBuilder2 extends AbstractBuilder {
    public ByteString extensionFields = ByteString.EMPTY;

    public AbstractBuilder2() {
    }

    /**
     * Appends the extension fields of message after those already collected.
     */
    public final void mergeExtensions(Message2 message) {
        this.extensionFields = this.extensionFields.concat(message.extensionFields);
    }
}
