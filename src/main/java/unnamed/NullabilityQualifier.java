/*
 * Nullability that an annotation gives a type, and whether it came from a warning-only (migration)
 * annotation.
 */
package unnamed;

/**
 * Holds a nullability kind and a warning-only flag as a value, equal and hashed by both fields.
 * The kind must not be null.
 */
public final class NullabilityQualifier {
    public final NullabilityKind kind;
    public final boolean isForWarningOnly;

    public NullabilityQualifier(NullabilityKind kind, boolean isForWarningOnly) {
        // getClass throws NullPointerException on a null kind, so equals and hashCode can use kind
        // without a check.
        kind.getClass();
        this.kind = kind;
        this.isForWarningOnly = isForWarningOnly;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullabilityQualifier)) {
            return false;
        }
        NullabilityQualifier other = (NullabilityQualifier) obj;
        return this.kind == other.kind && this.isForWarningOnly == other.isForWarningOnly;
    }

    @Override
    public int hashCode() {
        return this.kind.hashCode() * 31 + Boolean.hashCode(this.isForWarningOnly);
    }

    @Override
    public String toString() {
        // The printed label is NullabilityQualifierWithMigrationStatus, not this class's name.
        return "NullabilityQualifierWithMigrationStatus(qualifier=" + this.kind + ", isForWarningOnly=" + this.isForWarningOnly + ')';
    }
}
