/*
 * The dynamic type: a flexible type whose bounds are Nothing and Any?, so every value and every
 * member access is allowed on it.
 */
package unnamed;

public final class DynamicType extends FlexibleType {
    public DynamicType(NodeContext nothingType, NodeContext nullableAnyType) {
        super(nothingType, nullableAnyType);
    }

    @Override
    public KotlinType makeNullable(boolean markedNullable) {
        return this;
    }

    @Override
    public String toString() {
        return "dynamic";
    }
}
