/*
 * Holds the entry whose value is the ManagedValuesStore of a composition.
 */
package unnamed;

public final class ComposerHolder {
    public final ValueHolder entry;

    public ComposerHolder(ManagedValuesStore store) {
        this.entry = new ValueHolder(store);
    }
}
