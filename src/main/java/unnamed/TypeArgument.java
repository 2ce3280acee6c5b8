/*
 * One type argument: a type with the variance it is projected with, or a star projection (any
 * type; its type is then the parameter's bound). Refining keeps the variance and refines the type.
 */
package unnamed;

public final class TypeArgument {
    public final VarianceKind projectionKind;
    public final KotlinType type;
    public final boolean starProjection;

    public TypeArgument(VarianceKind projectionKind, KotlinType type, boolean starProjection) {
        projectionKind.getClass();
        type.getClass();
        this.projectionKind = projectionKind;
        this.type = type;
        this.starProjection = starProjection;
    }

    public TypeArgument(VarianceKind projectionKind, KotlinType type) {
        this(projectionKind, type, false);
    }

    public KotlinType getType() {
        return this.type;
    }

    public TypeArgument refine(KotlinTypeRefiner kotlinTypeRefiner) {
        return new TypeArgument(this.projectionKind, kotlinTypeRefiner.refineType(this.type), this.starProjection);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeArgument)) {
            return false;
        }
        TypeArgument other = (TypeArgument) obj;
        return this.projectionKind == other.projectionKind && this.starProjection == other.starProjection && this.type.equals(other.type);
    }

    @Override
    public int hashCode() {
        return this.projectionKind.hashCode() * 31 + this.type.hashCode();
    }

    @Override
    public String toString() {
        if (this.starProjection) {
            return "*";
        }
        String label = this.projectionKind.label;
        return label.isEmpty() ? String.valueOf(this.type) : label + " " + this.type;
    }
}
