/*
 * Reads a reflected field: a static field takes no arguments, an instance field takes the
 * receiver as its only argument.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class BaseFieldAccessor extends MemberCaller {
    public final Field field;
    public final boolean isStatic;

    public BaseFieldAccessor(Field field, boolean isStatic) {
        super(field, field.getGenericType(), isStatic ? null : field.getDeclaringClass(), new java.lang.reflect.Type[0]);
        this.field = field;
        this.isStatic = isStatic;
    }

    @Override
    public Object call(Object[] args) throws IllegalAccessException {
        checkArguments(args);
        return this.field.get(this.isStatic ? null : args[0]);
    }
}
