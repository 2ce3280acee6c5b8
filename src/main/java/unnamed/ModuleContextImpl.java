/*
 * A module identified by key; two modules are the same when their keys are equal.
 */
package unnamed;

public class ModuleContextImpl implements ModuleContext {
    public final Object key;

    public ModuleContextImpl(Object key) {
        this.key = key;
    }
}
