/*
 * JVM signature of a property that is read from its metadata: the resolver of the metadata's
 * strings and the property's serialized signature.
 */
package unnamed;

public final class FieldSignature extends Signature {
    public final ResourceReader reader;
    public final PropertyProto proto;

    public FieldSignature(String text, ResourceReader reader, PropertyProto proto) {
        super(text);
        this.reader = reader;
        this.proto = proto;
    }
}
