/*
 * One segment of a qualified name, such as a class, package or member name. Special names (the
 * ones the compiler invents, like "<init>" or "<root>") are written in angle brackets and are
 * flagged so that they are never taken for identifiers.
 */
package unnamed;

public final class Name implements Comparable<Name> {
    public final String value;
    public final boolean special;

    public Name(String value, boolean special) {
        value.getClass();
        this.value = value;
        this.special = special;
    }

    public static Name identifier(String name) {
        return new Name(name, false);
    }

    public static Name special(String name) {
        if (!name.startsWith("<")) {
            throw new IllegalArgumentException("special name must start with <: " + name);
        }
        return new Name(name, true);
    }

    /**
     * A name in angle brackets is special, any other is an identifier.
     */
    public static Name guessByFirstCharacter(String name) {
        return name.startsWith("<") ? special(name) : identifier(name);
    }

    public String asString() {
        return this.value;
    }

    /**
     * The identifier text; a special name has none and throws.
     */
    public String getIdentifier() {
        if (this.special) {
            throw new IllegalStateException("not identifier: " + this);
        }
        return this.value;
    }

    @Override
    public int compareTo(Name other) {
        return this.value.compareTo(other.value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Name)) {
            return false;
        }
        Name other = (Name) obj;
        return this.special == other.special && this.value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode() * 31 + (this.special ? 1 : 0);
    }

    @Override
    public String toString() {
        return this.value;
    }
}
