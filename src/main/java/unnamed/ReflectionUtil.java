/*
 * Maps a class descriptor to the Java class it was compiled to, loading it by its binary name
 * (package, then the nested class names joined by $). A class that cannot be loaded gives null.
 */
package unnamed;

public final class ReflectionUtil {
    private ReflectionUtil() {
    }

    public static Class toJavaClass(ClassDescriptor descriptor) {
        ClassIdentifier classId = descriptor.getClassId();
        if (classId == null || classId.isLocal) {
            return null;
        }
        ClassLoader loader = descriptor.getClass().getClassLoader();
        try {
            return Class.forName(classId.asBinaryName(), false, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
