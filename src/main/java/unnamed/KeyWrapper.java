/*
 * Wraps an ElementKey so that equality and hashing follow the key, making wrappers of equal keys
 * interchangeable as map keys. key must not be null, because both methods dereference it.
 */
package unnamed;

public final class KeyWrapper implements Keyed {

    public final ElementKey key;

    public KeyWrapper(ElementKey key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyWrapper)) {
            return false;
        }
        ElementKey key = ((KeyWrapper) obj).key;
        return this.key.equals(key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode() * 31;
    }

}
