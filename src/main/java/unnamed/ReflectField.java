/*
 * A Java field as the reflection code sees it: the field, its name, and whether it is an enum
 * constant or static.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class ReflectField {
    public final Field field;

    public ReflectField(Field field) {
        field.getClass();
        this.field = field;
    }

    public Name getName() {
        return Name.identifier(this.field.getName());
    }

    public boolean isStatic() {
        return Modifier.isStatic(this.field.getModifiers());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ReflectField && this.field.equals(((ReflectField) obj).field);
    }

    @Override
    public int hashCode() {
        return this.field.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + this.field;
    }
}
