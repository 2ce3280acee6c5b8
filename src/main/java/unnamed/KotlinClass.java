/*
 * A Kotlin class reference: its simple and qualified names (null where the class has none),
 * whether a value is an instance of it, and whether it is abstract. javaObjectType gives the Java
 * class that instances of the referenced class have at run time, so primitive classes map to their
 * wrapper classes (int to Integer).
 */
package unnamed;

public interface KotlinClass extends JavaClassContainer {
    String getSimpleName();

    String getQualifiedName();

    boolean isInstance2(Object value);

    boolean isAbstract();

    static Class javaObjectType(KotlinClass kotlinClass) {
        Class cls = kotlinClass.getJavaClass();
        if (!cls.isPrimitive()) {
            return cls;
        }
        switch (cls.getName()) {
            case "boolean":
                return Boolean.class;
            case "char":
                return Character.class;
            case "byte":
                return Byte.class;
            case "short":
                return Short.class;
            case "int":
                return Integer.class;
            case "float":
                return Float.class;
            case "long":
                return Long.class;
            case "double":
                return Double.class;
            case "void":
                return Void.class;
            default:
                return cls;
        }
    }
}
