/*
 * Guards lazily computed values with one lock, so that each computation of a group runs alone.
 */
package unnamed;

public final class StorageManager {
    public final Object lock = new Object();
    public final String debugName;

    public StorageManager(String debugName) {
        this.debugName = debugName;
    }

    public Object compute(ItemSupplier computation) {
        synchronized (this.lock) {
            return computation.get();
        }
    }

    @Override
    public String toString() {
        return "StorageManager@" + this.debugName;
    }
}
