/*
 * A type known only to lie between a lower and an upper bound, as types read from Java are (for
 * example String! between String and String?). It answers every question about its parts from the
 * lower bound; changing nullability or refining changes both bounds.
 */
package unnamed;

import java.util.List;

public class FlexibleType extends KotlinType {
    public final NodeContext lowerBound;
    public final NodeContext upperBound;

    public FlexibleType(NodeContext lowerBound, NodeContext upperBound) {
        lowerBound.getClass();
        upperBound.getClass();
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public List getArguments() {
        return this.lowerBound.getArguments();
    }

    @Override
    public BoundType getBoundType() {
        return this.lowerBound;
    }

    @Override
    public ClassifierInfo getClassifier() {
        return this.lowerBound.getClassifier();
    }

    @Override
    public ContainerInfo getContainer() {
        return this.lowerBound.getContainer();
    }

    @Override
    public TypeConstructorInfo getTypeConstructor() {
        return this.lowerBound.getTypeConstructor();
    }

    @Override
    public TableInfo getTableInfo() {
        return this.lowerBound.getTableInfo();
    }

    @Override
    public boolean isNullable() {
        return this.lowerBound.isNullable();
    }

    @Override
    public TypeBase substitute(SubstitutionContext substitutionContext) {
        TypeBase lower = substitutionContext.substitute(this.lowerBound);
        TypeBase upper = substitutionContext.substitute(this.upperBound);
        if (lower instanceof NodeContext && upper instanceof NodeContext) {
            return new FlexibleType((NodeContext) lower, (NodeContext) upper);
        }
        return lower;
    }

    @Override
    public KotlinType makeNullable(boolean markedNullable) {
        return new FlexibleType(this.lowerBound.withNullability(markedNullable), this.upperBound.withNullability(markedNullable));
    }

    @Override
    public KotlinType refine(KotlinTypeRefiner kotlinTypeRefiner) {
        return new FlexibleType(this.lowerBound.refineType(kotlinTypeRefiner), this.upperBound.refineType(kotlinTypeRefiner));
    }

    @Override
    public String toString() {
        return "(" + this.lowerBound + ".." + this.upperBound + ")";
    }
}
