/*
 * One key object per kind of context element; the kind number tells the keys apart in toString.
 * Keys compare by identity, so each shared instance is one key.
 */
package unnamed;

public final class ElementKey implements ContextKey {
    public final int kind;

    public ElementKey(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "ElementKey(" + this.kind + ")";
    }
}
