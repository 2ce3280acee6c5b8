/*
 * Type reference backed by a plain Class, returning that class as its Type and reporting no
 * annotations.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Collection;
import kotlin.collections.EmptyList;

public final class ClassTypeRef extends TypeRef {
    public final Class<?> rawClass;

    public ClassTypeRef(Class<?> rawClass) {
        this.rawClass = rawClass;
    }

    @Override
    public Type getType() {
        return (Type)this.rawClass;
    }

    @Override
    public Collection getAnnotations() {
        return EmptyList.INSTANCE;
    }
}
