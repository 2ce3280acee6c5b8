/*
 * Constructor of a captured type: the projected argument it captures, an optional supplier of its
 * supertypes, the constructor it was copied from (next) and the type parameter it stands for
 * (extra). It has no parameters and no declaring node, and its supertypes are whatever the
 * supplier gives (none without one).
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class TypeProjection implements TypeConstructor {
    public final TypeArgument type;
    public final ItemSupplier refineFunction;
    public final TypeProjection next;
    public final Object extra;

    public TypeProjection(TypeArgument type, ItemSupplier refineFunction, TypeProjection next, Object extra) {
        type.getClass();
        this.type = type;
        this.refineFunction = refineFunction;
        this.next = next;
        this.extra = extra;
    }

    @Override
    public boolean isSpecial() {
        return false;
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
        return this.type.getType().getTableInfo().getTypeRegistry();
    }

    @Override
    public Collection getTypes() {
        if (this.refineFunction == null) {
            return Collections.emptyList();
        }
        return (Collection) this.refineFunction.get();
    }

    @Override
    public String toString() {
        return "CapturedType(" + this.type + ")";
    }
}
