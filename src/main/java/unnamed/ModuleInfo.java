/*
 * A module as reflection sees it: the class loader its classes come from, and a name for messages.
 */
package unnamed;

public final class ModuleInfo {
    public final ClassLoader classLoader;
    public final String name;

    public ModuleInfo(ClassLoader classLoader) {
        this.classLoader = classLoader;
        this.name = "<runtime module for " + classLoader + ">";
    }

    @Override
    public String toString() {
        return this.name;
    }
}
