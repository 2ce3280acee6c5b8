/*
 * Creates simple types from their parts: attributes, constructor, arguments, nullability and the
 * member scope. The refined-type factory, when given, builds the same type for another refiner.
 */
package unnamed;

import java.util.List;

public final class TypeFactory {
    private TypeFactory() {
    }

    public static NodeContext createType(TypeAttributes attributes, TableInfo constructor, List arguments, boolean nullable, MemberScope memberScope, IndexedFunction refinedTypeFactory) {
        return new SimpleTypeImpl(constructor, arguments, nullable, memberScope, attributes, refinedTypeFactory);
    }
}
