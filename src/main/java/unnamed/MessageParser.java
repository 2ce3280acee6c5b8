/*
 * Parses one serialized message from a stream, reading extensions with the given registry.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public interface MessageParser {
    Object parse(ByteArrayInputStream input, Object extensionRegistry);
}
