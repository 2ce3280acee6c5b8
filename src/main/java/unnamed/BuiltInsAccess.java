/*
 * Reaches the built-in declarations (the standard classes) a class can see.
 */
package unnamed;

public final class BuiltInsAccess {
    private BuiltInsAccess() {
    }

    /** The built-in classes of one module. */
    public interface BuiltIns {
        ClassDecl classByName(FqName name);
    }

    public static BuiltIns builtInsOf(ClassDecl klass) {
        return klass.getBuiltIns();
    }
}
