/*
 * Storage that guards the lazily computed values made over it: each computation runs under lock,
 * so concurrent readers see one computed value.
 */
package unnamed;

public final class ItemStore {
    public final Object lock = new Object();

    public ItemStore() {
    }
}
