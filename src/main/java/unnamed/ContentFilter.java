/*
 * An ok0 function with two behaviours chosen by kind, both bound to the th0 parent given at
 * construction.
 */
package unnamed;

public final class ContentFilter implements ok0 {
    public final int kind;
    public final th0 parent;

    public ContentFilter(th0 parent, int kind) {
        this.kind = kind;
        this.parent = parent;
    }

    @Override
    public final Object k(Object obj) {
        boolean matches;
        int kind = this.kind;
        th0 parent = this.parent;
        switch (kind) {
            // Kind 0 treats the input as a u8 and returns the result of its l method applied to
            // parent.
            case 0:
                u8 source = (u8) obj;
                return source.l(parent);
            // Any other kind treats the input as a th0 and gives true only when name.a.c() is
            // false and name.b() equals parent.
            default:
                th0 name = (th0) obj;
                if (!name.a.c() && name.b().equals(parent)) {
                    matches = true;
                } else {
                    matches = false;
                }
                return Boolean.valueOf(matches);
        }
    }
}
