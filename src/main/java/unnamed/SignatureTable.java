/*
 * Remembers the JVM signature of each declaration whose signature is known; a declaration without
 * one is given its name as signature.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SignatureTable {
    private final Map<Descriptor, Signature> signatures = new ConcurrentHashMap<>();

    public void register(Descriptor descriptor, Signature signature) {
        this.signatures.put(descriptor, signature);
    }

    public Signature lookup(Descriptor descriptor) {
        Signature signature = this.signatures.get(descriptor);
        return signature != null ? signature : new Signature(descriptor.getName().asString());
    }
}
