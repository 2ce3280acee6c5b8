/*
 * Base for type values whose equality and hash come from their parts. equals needs the same
 * nullability and bound types that TypeComparison.DEFAULT judges equal, while hashCode mixes the
 * type constructor, the argument list and nullability, then caches the result. Subclasses supply
 * these parts through the abstract getters and substitute.
 */
package unnamed;

import java.util.List;

public abstract class TypeBase implements HasAnnotations, TypeShape {
    // cached hash; 0 means it has not been computed yet
    public int cachedHashCode;

    public abstract List getArguments();

    public abstract BoundType getBoundType();

    public abstract ClassifierInfo getClassifier();

    public abstract ContainerInfo getContainer();

    public abstract TypeConstructorInfo getTypeConstructor();

    public abstract boolean isNullable();

    public abstract TypeBase substitute(SubstitutionContext p0);

    @Override
    public final ReadableObject getAnnotations() {
        // A new annotations object is built from the container on every call.
        return AnnotationsFactory.create(getContainer());
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TypeBase) {
                boolean nullable = isNullable();
                TypeBase otherType = (TypeBase) other;
                if (nullable == otherType.isNullable()) {
                    BoundType bindType = getBoundType();
                    BoundType otherBindType = otherType.getBoundType();
                    if (ArgumentChecks.typesEqual(TypeComparison.DEFAULT, bindType, otherBindType)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 is treated as not yet computed, so a type whose hash works out to 0
        // is recomputed on each call.
        int hashCodeToUse = this.cachedHashCode;
        if (hashCodeToUse != 0) {
            return hashCodeToUse;
        }
        if (Codec.isErrorType(this)) {
            // Error types use the identity hash.
            hashCodeToUse = super.hashCode();
        } else {
            int result = getTypeConstructor().hashCode() * 31;
            result = (getArguments().hashCode() + result) * 31;
            // Constructor hash 5, arguments hash 7, nullable: (5*31+7)*31+1 = 5023.
            hashCodeToUse = (isNullable() ? 1 : 0) + result;
        }
        this.cachedHashCode = hashCodeToUse;
        return hashCodeToUse;
    }
}
