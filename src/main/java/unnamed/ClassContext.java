/*
 * Source of declarations read from one class file's metadata: the file, its decoded proto and
 * name resolver, the pre-release flag and the ABI stability. Its text names the class file.
 */
package unnamed;

public final class ClassContext {
    public final ClassFileInfo classFile;
    public final ClassProto proto;
    public final NameResolver nameResolver;
    public final boolean preRelease;
    public final ClassStability stability;

    public ClassContext(ClassFileInfo classFile, ClassProto proto, NameResolver nameResolver, boolean preRelease, ClassStability stability) {
        this.classFile = classFile;
        this.proto = proto;
        this.nameResolver = nameResolver;
        this.preRelease = preRelease;
        this.stability = stability;
    }

    @Override
    public String toString() {
        return this.classFile.klass.getName() + ": " + this.classFile.getLocation();
    }
}
