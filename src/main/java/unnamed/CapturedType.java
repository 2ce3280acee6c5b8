/*
 * Represents a captured type whose type constructor is its projection and which carries attributes
 * plus nullable and flexible flags. Every transform returns a new instance instead of changing
 * this one. The mask constructor resets attributes or nullability by bit. Passing 32 sets neither
 * bit, so refineType, withNullability and makeNullable keep attributes and nullability as given
 * but always build a non-flexible copy. Only withAttributes keeps the flexible flag.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import java.util.Objects;

public final class CapturedType extends NodeContext implements CapturedTypeMarker {
    public final CaptureKind constructor;
    public final TypeProjection projection;
    public final KotlinType delegate;
    public final TypeAttributes attributes;
    public final boolean nullable;
    public final boolean flexible;

    // Mask bit 0x8 selects empty attributes, bit 0x10 makes the type non-nullable
    public CapturedType(CaptureKind kind, TypeProjection projection, KotlinType delegate, TypeAttributes attributes, boolean markedNullable, int mask) {
        this(kind, projection, delegate, (mask & 8) != 0 ? TypeAttributes.EMPTY : attributes, (mask & 16) != 0 ? false : markedNullable, false);
    }

    @Override
    public CapturedType refineType(KotlinTypeRefiner kotlinTypeRefiner) {
        Objects.requireNonNull(kotlinTypeRefiner);
        TypeProjection projection = this.projection;
        TypeArgument refinedType = projection.type.refine(kotlinTypeRefiner);
        IndexedLambda updatedType = projection.refineFunction != null ? new IndexedLambda(17, projection, kotlinTypeRefiner) : null;
        TypeProjection replacementProjection = projection.next != null ? projection.next : projection;
        TypeProjection decoratedProjection = new TypeProjection(refinedType, updatedType, replacementProjection, projection.extra);
        KotlinType originalType = this.delegate;
        return new CapturedType(this.constructor, decoratedProjection, originalType, this.attributes, this.nullable, 32);
    }

    @Override
    public final MemberScope getMemberScope() {
        // Always a fresh scope of kind CAPTURED_TYPE_SCOPE, independent of the projection and the
        // delegate.
        return MemberScopes.create(ScopeKind.CAPTURED_TYPE_SCOPE, true, new String[0]);
    }

    @Override
    public final List getArguments() {
        // A captured type has no type arguments, so this is always the empty list.
        return EmptyList.INSTANCE;
    }

    @Override
    public final TypeAttributes getAttributes() {
        return this.attributes;
    }

    @Override
    public final TypeConstructor getConstructor() {
        // The projection, not the field named constructor, serves as the type constructor.
        return this.projection;
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.nullable;
    }

    @Override
    public NodeContext withAttributes(TypeAttributes attributes) {
        Objects.requireNonNull(attributes);
        return new CapturedType(this.constructor, this.projection, this.delegate, attributes, this.nullable, this.flexible);
    }

    @Override
    public NodeContext withNullability(boolean nullability) {
        return new CapturedType(this.constructor, this.projection, this.delegate, this.attributes, nullability, 32);
    }

    /**
     * Constructor, projection and attributes must be non-null; delegate is not checked and may be
     * null.
     */
    public CapturedType(CaptureKind constructor, TypeProjection typeProjection, KotlinType delegate, TypeAttributes attributes, boolean nullable, boolean flexible) {
        Objects.requireNonNull(constructor);
        Objects.requireNonNull(typeProjection);
        Objects.requireNonNull(attributes);
        this.constructor = constructor;
        this.projection = typeProjection;
        this.delegate = delegate;
        this.attributes = attributes;
        this.nullable = nullable;
        this.flexible = flexible;
    }

    @Override
    public KotlinType makeNullable(boolean markedNullable) {
        return new CapturedType(this.constructor, this.projection, this.delegate, this.attributes, markedNullable, 32);
    }

    @Override
    public KotlinType refine(KotlinTypeRefiner kotlinTypeRefiner) {
        return this.refineType(kotlinTypeRefiner);
    }
}
