/*
 * Accessor that reads a property: it names the target it reads and the entry of that property.
 */
package unnamed;

public abstract class ReadableAccessor {
    public abstract AccessorTarget getTarget();

    public abstract BaseEntry getEntry();
}
