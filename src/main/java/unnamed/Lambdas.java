/*
 * Shared rendering functions. RENDER_TYPE prints a type as its text. RENDER_METHOD gives the JVM
 * descriptor of a method's return type, the form a constructor descriptor lists its parameters in
 * (I for int, [I for int[], Ljava/lang/String; for String).
 */
package unnamed;

import java.lang.reflect.Method;

public final class Lambdas {
    public static final AnswerCheck RENDER_TYPE = new AnswerCheck() {
        @Override
        public Object apply(Object type) {
            return String.valueOf(type);
        }
    };

    public static final AnswerCheck RENDER_METHOD = new AnswerCheck() {
        @Override
        public Object apply(Object method) {
            return descriptorOf(((Method) method).getReturnType());
        }
    };

    private Lambdas() {
    }

    public static String descriptorOf(Class<?> type) {
        if (type.isPrimitive()) {
            if (type == Integer.TYPE) {
                return "I";
            } else if (type == Void.TYPE) {
                return "V";
            } else if (type == Boolean.TYPE) {
                return "Z";
            } else if (type == Byte.TYPE) {
                return "B";
            } else if (type == Character.TYPE) {
                return "C";
            } else if (type == Short.TYPE) {
                return "S";
            } else if (type == Double.TYPE) {
                return "D";
            } else if (type == Float.TYPE) {
                return "F";
            } else {
                return "J";
            }
        }
        if (type.isArray()) {
            return "[" + descriptorOf(type.getComponentType());
        }
        return "L" + type.getName().replace('.', '/') + ";";
    }
}
