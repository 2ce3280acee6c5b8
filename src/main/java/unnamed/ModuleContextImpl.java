/*
 * A module identified by key; areTypesEqual counts two modules with equal keys as the same.
 */
package unnamed;

public class ModuleContextImpl implements ModuleContext {
    public final Object key;

    public ModuleContextImpl(Object key) {
        this.key = key;
    }
}
