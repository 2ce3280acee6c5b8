/*
 * A module as reflection sees it: the class loader its classes come from, and a name for messages.
 * As a class finder it gives the class read from the metadata of the class with the given id, or
 * null.
 */
package unnamed;

public final class ModuleInfo implements Codec.ClassFinder {
    public final ClassLoader classLoader;
    public final String name;

    public ModuleInfo(ClassLoader classLoader) {
        this.classLoader = classLoader;
        this.name = "<runtime module for " + classLoader + ">";
    }

    @Override
    public Object findClass(Object classId) {
        if (!(classId instanceof ClassIdentifier)) {
            return null;
        }
        return ModuleData.forClassLoader(this.classLoader).components.deserializer.deserialize((ClassIdentifier) classId, null);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
