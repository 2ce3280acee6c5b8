/*
 * A Java type as reflection reports it, with the annotations written on it.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Collection;

public abstract class TypeRef {
    public abstract Type getType();

    public abstract Collection getAnnotations();

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TypeRef && getType().equals(((TypeRef) obj).getType());
    }

    @Override
    public int hashCode() {
        return getType().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getName() + ": " + getType();
    }
}
