/*
 * A single visibility instance for protected static visibility; it prints as protected followed
 * by a marker comment, and normalize() maps it to plain protected visibility.
 */
package unnamed;

public final class ProtectedStaticVisibility extends VisibilityBase {
    /**
     * Built with the name "protected_static" and true as the isPublicApi argument.
     */
    public static final ProtectedStaticVisibility PROTECTED_STATIC = new ProtectedStaticVisibility("protected_static", true);

    @Override
    public final String getInternalDisplayName() {
        return "protected/*protected static*/";
    }

    @Override
    public final VisibilityBase normalize() {
        return VisibilityBase.PROTECTED;
    }

    public ProtectedStaticVisibility(String name, boolean isPublicApi) {
        super(name, isPublicApi);
    }
}
