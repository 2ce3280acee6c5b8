/*
 * Settings and parts shared by everything that reads Kotlin metadata: the configuration (which
 * must be set before any read) and the serialization protocol with its extension registry.
 */
package unnamed;

public final class DeserializationComponents {
    public final Object configuration;
    public final Protocol config;

    public DeserializationComponents(Object configuration, Object extensionRegistry) {
        configuration.getClass();
        this.configuration = configuration;
        this.config = new Protocol(extensionRegistry);
    }

    /**
     * The extension registry that message parsers read extensions with.
     */
    public static final class Protocol {
        public final Object extensionRegistry;

        public Protocol(Object extensionRegistry) {
            this.extensionRegistry = extensionRegistry;
        }
    }
}
