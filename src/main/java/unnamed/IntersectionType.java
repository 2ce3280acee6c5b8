/*
 * Represents several member types as one intersection type, held in insertion order in a
 * LinkedHashSet whose hash is computed once at construction. Equality and hashing depend only on
 * that set, so two instances built from the same members in different orders are equal.
 * createType builds a type with empty attributes and no arguments, backed by a scope over the
 * members. getTypeRegistry borrows the registry of the first member. format joins the sorted
 * members with " & " inside braces.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.collections.EmptyList;

public final class IntersectionType implements TableInfo, TypeMarker {
    /**
     * Duplicate members from the input collection collapse to one entry here.
     */
    public final LinkedHashSet types;
    /**
     * Cached set hash; it stays valid only while the members set is not changed after
     * construction.
     */
    public final int hash;
    public TypeBase extraType;

    public IntersectionType(AbstractCollection abstractCollection) {
        abstractCollection.getClass();
        abstractCollection.isEmpty();
        // Copying means later changes to the caller's collection do not reach this type.
        this.types = new LinkedHashSet(abstractCollection);
        this.hash = this.types.hashCode();
    }

    @Override
    public final boolean isSpecial() {
        return false;
    }

    public final NodeContext createType() {
        TypeAttributes.Companion.getClass();
        TypeAttributes typeAttributes = TypeAttributes.EMPTY;
        LinkedHashSet linkedHashSet = this.types;
        MemberScope memberScope = ScopeFactory.create("member scope for intersection type", linkedHashSet);
        IndexedFunction function = new IndexedFunction(12, this);
        return TypeFactory.createType(typeAttributes, this, EmptyList.INSTANCE, false, memberScope, function);
    }

    @Override
    public final ChainedNode getNode() {
        return null;
    }

    @Override
    public final List getParameters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final TypeRegistry getTypeRegistry() {
        LinkedHashSet linkedHashSet = this.types;
        // Takes the registry from the first member in iteration order, so the set must not be
        // empty or next() throws NoSuchElementException.
        TypeRegistry registry = ((TypeBase) linkedHashSet.iterator().next()).getTableInfo().getTypeRegistry();
        registry.getClass();
        return registry;
    }

    @Override
    public final Collection getTypes() {
        return this.types;
    }

    @Override
    public final String toString() {
        return format(Lambdas.RENDER_TYPE);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntersectionType)) {
            return false;
        }
        LinkedHashSet linkedHashSet = ((IntersectionType) obj).types;
        LinkedHashSet linkedHashSet2 = this.types;
        return ObjectUtils.areEqual(linkedHashSet2, linkedHashSet);
    }

    public final int hashCode() {
        return this.hash;
    }

    public final String format(AnswerCheck continuation) {
        continuation.getClass();
        IndexedSelector selector = new IndexedSelector(1, continuation);
        LinkedHashSet linkedHashSet = this.types;
        // Members are sorted by a selector built from the renderer, so the printed order does not
        // follow insertion order.
        return Collections2.joinToString(Collections2.sortedWith(linkedHashSet, selector), " & ", "{", "}", new NodeFactoryFunction(continuation, 1), 24);
    }
}
