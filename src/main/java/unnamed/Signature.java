/*
 * JVM signature of a declaration as text, for example "getName()Ljava/lang/String;".
 */
package unnamed;

public class Signature {
    public final String text;

    public Signature(String text) {
        // Calling getClass on null throws NullPointerException, so a null text fails here, at
        // construction, rather than later in equals or hashCode.
        text.getClass();
        this.text = text;
    }

    public String asString() {
        return this.text;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Signature && this.text.equals(((Signature) obj).text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        // Returns the bare signature text, the same as asString.
        return this.text;
    }
}
