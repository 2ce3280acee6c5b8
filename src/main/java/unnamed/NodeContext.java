/*
 * A simple type: a constructor with arguments, attributes and a nullability mark, and the member
 * scope to look members up in. Copies with other attributes or nullability are made by the
 * with* methods. The TypeBase parts (classifier, container, bound type, substitution) are derived
 * from these.
 */
package unnamed;

public abstract class NodeContext extends KotlinType implements BoundType {
    public abstract TableInfo getConstructor();

    public abstract TypeAttributes getAttributes();

    public abstract boolean isMarkedNullable();

    public abstract MemberScope getMemberScope();

    public abstract NodeContext withAttributes(TypeAttributes attributes);

    public abstract NodeContext withNullability(boolean nullable);

    public abstract NodeContext refineType(KotlinTypeRefiner kotlinTypeRefiner);

    /**
     * The member scope under the name the class descriptors use for it.
     */
    public Scope getScope() {
        return getMemberScope();
    }

    @Override
    public TableInfo getTableInfo() {
        return getConstructor();
    }

    @Override
    public TypeConstructorInfo getTypeConstructor() {
        return getConstructor();
    }

    @Override
    public boolean isNullable() {
        return isMarkedNullable();
    }

    @Override
    public BoundType getBoundType() {
        return this;
    }

    /**
     * The declaring node when it names a classifier; captured and intersection types have none.
     */
    @Override
    public ClassifierInfo getClassifier() {
        ChainedNode node = getConstructor().getNode();
        return node instanceof ClassifierInfo ? (ClassifierInfo) node : null;
    }

    @Override
    public ContainerInfo getContainer() {
        return getAttributes();
    }

    @Override
    public TypeBase substitute(SubstitutionContext substitutionContext) {
        return substitutionContext.substitute(this);
    }

    @Override
    public KotlinType makeNullable(boolean markedNullable) {
        return withNullability(markedNullable);
    }

    @Override
    public KotlinType refine(KotlinTypeRefiner kotlinTypeRefiner) {
        return refineType(kotlinTypeRefiner);
    }
}
