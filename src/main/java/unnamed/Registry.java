/*
 * Holds one shared Registry instance and one shared DefaultHandler, both created when the class
 * loads.
 */
package unnamed;

public final class Registry {
    public static final Registry INSTANCE = new Registry();
    public static final DefaultHandler defaultHandler = new DefaultHandler();
}
