/*
 * Immutable fully qualified dotted name built on FqNameUnsafe, which holds the text. parent()
 * caches the parent it builds, and child() passes this as the child's parent cache, so walking
 * back up from a child needs no further work. equals and hashCode both depend only on the wrapped
 * name.
 */
package unnamed;

public final class FqName {
    /**
     * The root is built from the empty string and has no parent.
     */
    public static final FqName ROOT = new FqName("");
    public final FqNameUnsafe fqNameUnsafe;
    public transient FqName parentCache;

    public FqName(String str) {
        // getClass throws NullPointerException for a null string.
        str.getClass();
        this.fqNameUnsafe = new FqNameUnsafe(this, str);
    }

    public final FqName child(Name name) {
        name.getClass();
        // The new child gets this as its cached parent, so calling parent() on it later returns
        // this exact instance.
        return new FqName(this.fqNameUnsafe.childOf(name), this);
    }

    /**
     * Gives the enclosing name, cached after the first call; for the root ErrorHelper.fail is
     * called and null is returned if it comes back.
     */
    public final FqName parent() {
        FqName fqName = this.parentCache;
        if (fqName != null) {
            return fqName;
        }
        FqNameUnsafe fqNameUnsafe = this.fqNameUnsafe;
        if (fqNameUnsafe.isRoot()) {
            ErrorHelper.fail("root");
            return null;
        }
        FqNameUnsafe parent = fqNameUnsafe.parent;
        // When the unsafe form has not yet worked out its parent, ensureParent fills it in before
        // it is wrapped.
        if (parent == null) {
            if (fqNameUnsafe.isRoot()) {
                ErrorHelper.fail("root");
                return null;
            }
            fqNameUnsafe.ensureParent();
            parent = fqNameUnsafe.parent;
            parent.getClass();
        }
        FqName fqName2 = new FqName(parent);
        this.parentCache = fqName2;
        return fqName2;
    }

    /**
     * True only when the first dotted segment equals the name in full: for "alpha.beta" and
     * "alpha", the dot is at 5 and the name length is 5, so it matches, while "alphabet.x" finds
     * its dot at 8 and fails.
     */
    public final boolean startsWith(Name name) {
        name.getClass();
        FqNameUnsafe fqNameUnsafe = this.fqNameUnsafe;
        fqNameUnsafe.getClass();
        String text = fqNameUnsafe.text;
        if (!fqNameUnsafe.isRoot()) {
            int indexOf = StringSearch.indexOf(text, '.', 0, 6);
            // A name without a dot is a single segment, so all of its text is compared.
            if (indexOf == -1) {
                indexOf = text.length();
            }
            String asString = name.asString();
            asString.getClass();
            if (indexOf == asString.length() && Strings.regionMatches(text, asString, 0, indexOf, false)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FqName)) {
            return false;
        }
        FqNameUnsafe fqNameUnsafe = ((FqName) obj).fqNameUnsafe;
        if (!ObjectUtils.equal(this.fqNameUnsafe, fqNameUnsafe)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses only the text, in line with equals comparing the wrapped names.
        return this.fqNameUnsafe.text.hashCode();
    }

    @Override
    public final String toString() {
        return this.fqNameUnsafe.toString();
    }

    public FqName(FqNameUnsafe fqNameUnsafe) {
        this.fqNameUnsafe = fqNameUnsafe;
    }

    public FqName(FqNameUnsafe fqNameUnsafe, FqName fqName) {
        this.fqNameUnsafe = fqNameUnsafe;
        this.parentCache = fqName;
    }
}
