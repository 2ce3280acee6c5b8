/*
 * Visibility of a declaration: its name, whether it belongs to the public API, the text shown for
 * it in rendered declarations, and the ordinary visibility it stands for (itself, unless a subclass
 * maps a special visibility to an ordinary one). PROTECTED is plain protected visibility.
 */
package unnamed;

public class VisibilityBase {
    public static final VisibilityBase PROTECTED = new VisibilityBase("protected", true);

    public final String name;
    public final boolean isPublicApi;

    public VisibilityBase(String name, boolean isPublicApi) {
        this.name = name;
        this.isPublicApi = isPublicApi;
    }

    public String getInternalDisplayName() {
        return this.name;
    }

    public VisibilityBase normalize() {
        return this;
    }

    @Override
    public String toString() {
        return getInternalDisplayName();
    }
}
