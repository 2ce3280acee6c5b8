/*
 * Dotted qualified name text, which may contain segments that are not valid identifiers. The
 * parent and the last segment are worked out together, on first need, by ensureParent; the root
 * is the empty text and has neither. A name that came from a FqName keeps that FqName in safe.
 */
package unnamed;

public final class FqNameUnsafe {
    public static final Name ROOT_NAME = Name.special("<root>");

    public final String text;
    public transient FqName safe;
    public transient FqNameUnsafe parent;
    public transient Name shortName;

    public FqNameUnsafe(FqName safe, String text) {
        text.getClass();
        this.text = text;
        this.safe = safe;
    }

    public FqNameUnsafe(String text) {
        this(null, text);
    }

    private FqNameUnsafe(String text, FqNameUnsafe parent, Name shortName) {
        this.text = text;
        this.parent = parent;
        this.shortName = shortName;
    }

    public boolean isRoot() {
        return this.text.isEmpty();
    }

    /**
     * Splits the text at its last dot into the parent and the last segment; text without a dot
     * has the root as its parent. The root itself has no parent and is left as it is.
     */
    public void ensureParent() {
        if (isRoot()) {
            return;
        }
        int lastDot = this.text.lastIndexOf('.');
        if (lastDot >= 0) {
            this.shortName = Name.guessByFirstCharacter(this.text.substring(lastDot + 1));
            this.parent = new FqNameUnsafe(this.text.substring(0, lastDot));
        } else {
            this.shortName = Name.guessByFirstCharacter(this.text);
            this.parent = FqName.ROOT.fqNameUnsafe;
        }
    }

    public Name shortName() {
        if (isRoot()) {
            return ROOT_NAME;
        }
        if (this.shortName == null) {
            ensureParent();
        }
        return this.shortName;
    }

    /**
     * The name one segment deeper: the child of the root is the segment alone.
     */
    public FqNameUnsafe childOf(Name name) {
        String childText = isRoot() ? name.asString() : this.text + '.' + name.asString();
        return new FqNameUnsafe(childText, this, name);
    }

    public String asString() {
        return this.text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FqNameUnsafe && this.text.equals(((FqNameUnsafe) obj).text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return isRoot() ? ROOT_NAME.asString() : this.text;
    }
}
