/*
 * Plain simple type built by TypeFactory from its parts. Copies with other attributes or
 * nullability keep the other parts; refining goes through the refined-type factory when there is
 * one and otherwise keeps this type.
 */
package unnamed;

import java.util.List;

/**
 * Every field is final, and each with-method builds a new instance with one part replaced instead
 * of changing this one.
 */
public final class SimpleTypeImpl extends NodeContext {
    public final TableInfo constructor;
    public final List arguments;
    public final boolean nullable;
    public final MemberScope memberScope;
    public final TypeAttributes attributes;
    /**
     * This factory may be null, and refineType then returns this type unchanged.
     */
    public final IndexedFunction refinedTypeFactory;

    public SimpleTypeImpl(TableInfo constructor, List arguments, boolean nullable, MemberScope memberScope, TypeAttributes attributes, IndexedFunction refinedTypeFactory) {
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullable = nullable;
        this.memberScope = memberScope;
        this.attributes = attributes;
        this.refinedTypeFactory = refinedTypeFactory;
    }

    @Override
    public TableInfo getConstructor() {
        return this.constructor;
    }

    @Override
    public List getArguments() {
        return this.arguments;
    }

    @Override
    public TypeAttributes getAttributes() {
        return this.attributes;
    }

    @Override
    public boolean isMarkedNullable() {
        return this.nullable;
    }

    @Override
    public MemberScope getMemberScope() {
        return this.memberScope;
    }

    @Override
    public NodeContext withAttributes(TypeAttributes attributes) {
        return new SimpleTypeImpl(this.constructor, this.arguments, this.nullable, this.memberScope, attributes, this.refinedTypeFactory);
    }

    @Override
    public NodeContext withNullability(boolean nullable) {
        // When the requested nullability already matches, the same instance comes back and no new
        // object is made.
        if (nullable == this.nullable) {
            return this;
        }
        return new SimpleTypeImpl(this.constructor, this.arguments, nullable, this.memberScope, this.attributes, this.refinedTypeFactory);
    }

    @Override
    public NodeContext refineType(KotlinTypeRefiner kotlinTypeRefiner) {
        if (this.refinedTypeFactory == null) {
            return this;
        }
        // The factory gets the refiner, and its result is cast to NodeContext; a null result keeps
        // this type.
        NodeContext refined = (NodeContext) this.refinedTypeFactory.apply(kotlinTypeRefiner);
        // The refined type gets this type's nullability and then its attributes applied on top, so
        // it keeps this type's nullability and attributes whatever the factory set.
        return refined == null ? this : refined.withNullability(this.nullable).withAttributes(this.attributes);
    }

    @Override
    public String toString() {
        // String.valueOf writes "null" for a null constructor instead of throwing.
        StringBuilder text = new StringBuilder(String.valueOf(this.constructor));
        // With no arguments no angle brackets are printed; a constructor printing as List, with
        // arguments Int and String and nullable true, gives "List<Int, String>?".
        if (!this.arguments.isEmpty()) {
            text.append('<');
            for (int i = 0; i < this.arguments.size(); i++) {
                if (i > 0) {
                    text.append(", ");
                }
                text.append(this.arguments.get(i));
            }
            text.append('>');
        }
        if (this.nullable) {
            text.append('?');
        }
        return text.toString();
    }
}
