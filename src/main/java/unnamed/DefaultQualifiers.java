/*
 * Value object pairing a nullability qualifier with the collection of types it applies to and a
 * definitely-not-null flag; equality, hashing and printing all cover these three fields.
 */
package unnamed;

import java.util.Collection;

/**
 * A set of default nullability qualifiers within a scope
 */
public final class DefaultQualifiers {
    public final boolean definitelyNotNull;
    public final NullabilityQualifier nullabilityQualifier;
    public final Collection qualifierApplicabilityTypes;

    /**
     * Derives the flag: it is true exactly when the qualifier's kind is NOT_NULL.
     */
    public DefaultQualifiers(NullabilityQualifier nullabilityQualifier, Collection collection) {
        this(nullabilityQualifier, collection, nullabilityQualifier.kind == NullabilityKind.NOT_NULL);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DefaultQualifiers)) {
            return false;
        }
        DefaultQualifiers jrDefaultQualifiers = (DefaultQualifiers) obj;
        if (!ObjectUtils.equal(nullabilityQualifier, jrDefaultQualifiers.nullabilityQualifier)) {
            return false;
        }
        if (!ObjectUtils.equal(qualifierApplicabilityTypes, jrDefaultQualifiers.qualifierApplicabilityTypes)) {
            return false;
        }
        return definitelyNotNull == jrDefaultQualifiers.definitelyNotNull;
    }

    public int hashCode() {
        // Combines as (qualifier hash × 31 + types hash) × 31 + flag hash, calling hashCode on
        // both objects directly, so both must be non-null. Example: hashes 1 and 2 with the flag
        // true give (31 + 2) × 31 + 1231 = 2254.
        return Boolean.hashCode(definitelyNotNull) + ((qualifierApplicabilityTypes.hashCode() + (nullabilityQualifier.hashCode() * 31)) * 31);
    }

    public String toString() {
        return "JavaDefaultQualifiers(nullabilityQualifier=" + nullabilityQualifier + ", qualifierApplicabilityTypes=" + qualifierApplicabilityTypes + ", definitelyNotNull=" + definitelyNotNull + ')';
    }

    public DefaultQualifiers(NullabilityQualifier nullabilityQualifier, Collection collection, boolean definitelyNotNull) {
        this.nullabilityQualifier = nullabilityQualifier;
        this.qualifierApplicabilityTypes = collection;
        this.definitelyNotNull = definitelyNotNull;
    }
}
