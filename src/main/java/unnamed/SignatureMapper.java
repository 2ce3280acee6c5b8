/*
 * Maps declarations to their JVM signatures through the shared signature table.
 */
package unnamed;

public final class SignatureMapper {
    public static final SignatureTable INSTANCE = new SignatureTable();

    private SignatureMapper() {
    }

    public static Signature map(Descriptor descriptor) {
        return INSTANCE.lookup(descriptor);
    }
}
