/*
 * A module of the reflection model with its root package, the package whose fully qualified
 * name is empty unless the module says otherwise.
 */
package unnamed;

public final class ModuleImpl implements ModuleContext {
    public final RootPackage rootPackage;

    public ModuleImpl() {
        this("");
    }

    public ModuleImpl(String rootPackageName) {
        this.rootPackage = new RootPackage(new PackageName(rootPackageName));
    }

    /**
     * The root package of a module, known by its name.
     */
    public static final class RootPackage {
        public final PackageName fqName;

        public RootPackage(PackageName fqName) {
            this.fqName = fqName;
        }
    }

    /**
     * A dotted package name as text.
     */
    public static final class PackageName {
        public final String value;

        public PackageName(String value) {
            value.getClass();
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }
    }
}
