/*
 * A one-argument function with two behaviours chosen by kind, both bound to the FqName parent
 * given at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContentFilter implements Function1 {
    public final int kind;
    public final FqName parent;

    public ContentFilter(FqName parent, int kind) {
        this.kind = kind;
        this.parent = parent;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean matches;
        int kind = this.kind;
        FqName parent = this.parent;
        switch (kind) {
            // Kind 0 treats the input as an FqNameLookup and returns the result of its lookup
            // applied to parent.
            case 0:
                FqNameLookup source = (FqNameLookup) obj;
                return source.lookup(parent);
            // Any other kind treats the input as an FqName and gives true only when it is not
            // the root and its parent equals parent.
            default:
                FqName name = (FqName) obj;
                if (!name.fqNameUnsafe.isRoot() && name.parent().equals(parent)) {
                    matches = true;
                } else {
                    matches = false;
                }
                return Boolean.valueOf(matches);
        }
    }
}
