/*
 * Content that writes a value through an Encoder, given the change flags of the call.
 */
package unnamed;

public interface ExtendableMessage {
    void write(Object value, Encoder encoder, int flags);
}
