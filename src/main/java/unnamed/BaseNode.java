/*
 * A wrapping simple type that takes everything from its delegate except nullability, which
 * isAlternate decides. Changing attributes or refining wraps the changed delegate again; asking
 * for the nullability it already has gives this type, and the other one gives the delegate made
 * nullable or not.
 */
package unnamed;

import java.util.List;

public abstract class BaseNode extends Node2 {
    public final NodeContext delegate;

    public BaseNode(NodeContext delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    public abstract boolean isAlternate();

    @Override
    public boolean isMarkedNullable() {
        return isAlternate();
    }

    @Override
    public TableInfo getConstructor() {
        return this.delegate.getConstructor();
    }

    @Override
    public List getArguments() {
        return this.delegate.getArguments();
    }

    @Override
    public TypeAttributes getAttributes() {
        return this.delegate.getAttributes();
    }

    @Override
    public MemberScope getMemberScope() {
        return this.delegate.getMemberScope();
    }

    @Override
    public NodeContext withAttributes(TypeAttributes attributes) {
        if (attributes == getAttributes()) {
            return this;
        }
        return copyWith(this.delegate.withAttributes(attributes));
    }

    @Override
    public NodeContext withNullability(boolean nullable) {
        if (nullable == isMarkedNullable()) {
            return this;
        }
        return this.delegate.withNullability(nullable);
    }

    @Override
    public NodeContext refineType(KotlinTypeRefiner kotlinTypeRefiner) {
        return copyWith(this.delegate.refineType(kotlinTypeRefiner));
    }

    @Override
    public String toString() {
        return isMarkedNullable() ? this.delegate + "?" : String.valueOf(this.delegate);
    }
}
