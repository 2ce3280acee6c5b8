/*
 * Function object whose createInstance turns a Field into a new FieldAccessor; CONSTRUCTOR is the
 * shared instance, described as a one-argument constructor reference.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ConstructorAdapter extends ReflectedFunction implements AnswerCheck {
    public static final ConstructorAdapter CONSTRUCTOR = new ConstructorAdapter(1, FieldAccessor.class, "<init>", "<init>(Ljava/lang/reflect/Field;)V", 0);

    @Override
    public final Object createInstance(Object p0) {
        Field field = (Field) p0;
        // A null field throws NullPointerException before anything is built.
        field.getClass();
        return new FieldAccessor(field);
    }

    public ConstructorAdapter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
