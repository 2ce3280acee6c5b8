/*
 * A compiled Java class together with its Kotlin metadata header (reachable as metadata and as
 * header). Its location is the class file path of the class.
 */
package unnamed;

public final class ClassFileInfo {
    public final Class<?> klass;
    public final KotlinMetadata metadata;
    public final KotlinMetadata header;

    public ClassFileInfo(Class<?> klass, KotlinMetadata metadata) {
        this.klass = klass;
        this.metadata = metadata;
        this.header = metadata;
    }

    public String getLocation() {
        return this.klass.getName().replace('.', '/') + ".class";
    }

    @Override
    public String toString() {
        return "ClassFileInfo: " + this.klass;
    }
}
