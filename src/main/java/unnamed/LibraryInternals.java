/*
 * Reaches members that library classes keep to themselves (private or package-private fields and
 * methods), for the copies of library code that work on those classes from outside their package.
 * Members are looked up by name on the object's class and its superclasses. A member that cannot
 * be found or used is reported as an IllegalStateException naming it.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class LibraryInternals {

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // keep looking in the superclass
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }

    private static Method findMethod(Class<?> type, String name, Class<?>[] parameterTypes) throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
                // keep looking in the superclass
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }

    public static Object get(Object target, String name) {
        try {
            return findField(target.getClass(), name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + name, e);
        }
    }

    public static int getInt(Object target, String name) {
        return ((Number) get(target, name)).intValue();
    }

    public static float getFloat(Object target, String name) {
        return ((Number) get(target, name)).floatValue();
    }

    public static void set(Object target, String name, Object value) {
        try {
            findField(target.getClass(), name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot write " + name, e);
        }
    }

    public static Object call(Object target, String name, Class<?>[] parameterTypes, Object... arguments) {
        try {
            return findMethod(target.getClass(), name, parameterTypes).invoke(target, arguments);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException("Call of " + name + " failed", cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot call " + name, e);
        }
    }

    public static Object call(Object target, String name) {
        return call(target, name, new Class<?>[0]);
    }
}
