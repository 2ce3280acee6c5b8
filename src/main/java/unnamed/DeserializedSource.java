/*
 * A declaration read from serialized metadata, together with the components it was read with.
 */
package unnamed;

public final class DeserializedSource {
    public final DeserializationComponents components;

    public DeserializedSource(DeserializationComponents components) {
        this.components = components;
    }
}
