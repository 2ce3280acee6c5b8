/*
 * A compile-time constant of the reflection model: the value itself and, through resolveType,
 * its type in a given context.
 */
package unnamed;

public abstract class BaseValue {
    public final Object value;

    public BaseValue(Object value) {
        this.value = value;
    }

    public abstract TypeBase resolveType(TypeContext typeContext);
}
