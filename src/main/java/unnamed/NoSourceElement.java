/*
 * The source element of declarations that have no source.
 */
package unnamed;

public final class NoSourceElement implements SourceElement {
    public static final NoSourceElement INSTANCE = new NoSourceElement();

    private NoSourceElement() {
    }

    @Override
    public String getContainingFile() {
        return null;
    }

    @Override
    public String toString() {
        return "NO_SOURCE";
    }
}
