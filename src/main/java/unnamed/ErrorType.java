/*
 * A type that could not be resolved. Its constructor is special and has no declaration; its
 * member scope fails every lookup. Error types are recognised by Codec.isErrorType.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Formats the kind's message with its arguments once and shares that text between this type and
 * its special constructor, whose toString repeats it. withAttributes and refineType return the
 * same instance, and withNullability builds a new one only when the flag changes. getArguments is
 * empty, getAttributes is EMPTY, and getMemberScope makes a fresh scope on each call.
 */
public final class ErrorType extends NodeContext implements Codec.ErrorTypeMarker {
    public final ErrorTypeKind kind;
    public final String debugMessage;
    public final boolean nullable;
    private final TableInfo constructor;
    private final String[] formatParams;

    public ErrorType(ErrorTypeKind kind, boolean nullable, String... formatParams) {
        this.kind = kind;
        this.nullable = nullable;
        this.formatParams = formatParams;
        // Casting to Object[] spreads the arguments over the %s slots: UNRESOLVED_TYPE with "Foo"
        // gives "Unresolved type for Foo".
        this.debugMessage = String.format(kind.debugMessage, (Object[]) formatParams);
        // The anonymous constructor's toString reads this captured local.
        final String text = this.debugMessage;
        this.constructor = new TableInfo() {
            @Override
            public boolean isSpecial() {
                return true;
            }

            @Override
            public ChainedNode getNode() {
                return null;
            }

            @Override
            public List getParameters() {
                return Collections.emptyList();
            }

            @Override
            public TypeRegistry getTypeRegistry() {
                return null;
            }

            @Override
            public Collection getTypes() {
                return Collections.emptyList();
            }

            @Override
            public String toString() {
                return text;
            }
        };
    }

    @Override
    public TableInfo getConstructor() {
        return this.constructor;
    }

    @Override
    public List getArguments() {
        return Collections.emptyList();
    }

    @Override
    public TypeAttributes getAttributes() {
        return TypeAttributes.EMPTY;
    }

    @Override
    public boolean isMarkedNullable() {
        return this.nullable;
    }

    @Override
    public MemberScope getMemberScope() {
        // The debug message is passed to the scope, so what a lookup reports can name this type.
        return MemberScopes.create(ScopeKind.ERROR_TYPE_SCOPE, true, new String[]{this.debugMessage});
    }

    @Override
    public NodeContext withAttributes(TypeAttributes attributes) {
        // Attributes are dropped, which keeps getAttributes EMPTY.
        return this;
    }

    @Override
    public NodeContext withNullability(boolean nullable) {
        // With the same nullability the instance is returned unchanged. Otherwise it is rebuilt
        // from the stored kind and arguments, so the copy carries an identical debug message.
        if (nullable == this.nullable) {
            return this;
        }
        return new ErrorType(this.kind, nullable, this.formatParams);
    }

    @Override
    public NodeContext refineType(KotlinTypeRefiner kotlinTypeRefiner) {
        return this;
    }

    @Override
    public String toString() {
        return this.debugMessage;
    }
}
