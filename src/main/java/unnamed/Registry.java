/*
 * Holds one shared Registry instance and one shared DefaultHandler, both created when the class
 * loads; findField looks Java fields up through that handler.
 */
package unnamed;

public final class Registry {
    public static final Registry INSTANCE = new Registry();
    public static final DefaultHandler defaultHandler = new DefaultHandler();

    /**
     * The Java field with this name (and JVM type descriptor, unless desc is null) in the classes
     * known to the shared handler, or null.
     */
    public final java.lang.reflect.Field findField(String name, String desc) {
        return defaultHandler.findField(name, desc);
    }
}
