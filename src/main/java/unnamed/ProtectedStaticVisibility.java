/*
 * A single f3 instance for protected static visibility; it prints as protected followed by a
 * marker comment, and l() maps it to jx2.k.
 */
package unnamed;

public final class ProtectedStaticVisibility extends f3 {
    /**
     * Built with the name "protected_static" and true as the isPublicApi argument.
     */
    public static final ProtectedStaticVisibility PROTECTED_STATIC = new ProtectedStaticVisibility("protected_static", true);

    @Override
    public final String d() {
        return "protected/*protected static*/";
    }

    @Override
    public final f3 l() {
        return jx2.k;
    }

    public ProtectedStaticVisibility(String name, boolean isPublicApi) {
        super(name, isPublicApi);
    }
}
