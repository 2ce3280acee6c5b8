/*
 * Thrown when an element is taken from a channel that was closed without a cause.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ChannelClosedException extends NoSuchElementException {
    public ChannelClosedException(String message) {
        super(message);
    }
}
