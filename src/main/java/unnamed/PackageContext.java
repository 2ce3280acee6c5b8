/*
 * Source element of a class read from a class file: the file, whether it is pre-release, and its
 * ABI stability.
 */
package unnamed;

public final class PackageContext {
    public final ClassFileInfo classFile;
    public final ReleaseFlagHolder release;
    public final ClassStability stability;

    public PackageContext(ClassFileInfo classFile, ReleaseFlagHolder release, ClassStability stability) {
        this.classFile = classFile;
        this.release = release;
        this.stability = stability;
    }

    @Override
    public String toString() {
        return this.classFile.klass.getName() + ": " + this.classFile.getLocation();
    }
}
