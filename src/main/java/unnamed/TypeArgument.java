/*
 * One type argument: a type with the variance it is projected with. Refining keeps the variance
 * and refines the type.
 */
package unnamed;

public final class TypeArgument {
    public final VarianceKind projectionKind;
    public final KotlinType type;

    public TypeArgument(VarianceKind projectionKind, KotlinType type) {
        projectionKind.getClass();
        type.getClass();
        this.projectionKind = projectionKind;
        this.type = type;
    }

    public KotlinType getType() {
        return this.type;
    }

    public TypeArgument refine(KotlinTypeRefiner kotlinTypeRefiner) {
        return new TypeArgument(this.projectionKind, kotlinTypeRefiner.refineType(this.type));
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
        return this.projectionKind == other.projectionKind && this.type.equals(other.type);
    }

    @Override
    public int hashCode() {
        return this.projectionKind.hashCode() * 31 + this.type.hashCode();
    }

    @Override
    public String toString() {
        String label = this.projectionKind.label;
        return label.isEmpty() ? String.valueOf(this.type) : label + " " + this.type;
    }
}
