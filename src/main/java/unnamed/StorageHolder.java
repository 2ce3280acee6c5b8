/*
 * Holds the storage manager that the lazy values of one resolution context share.
 */
package unnamed;

public final class StorageHolder {
    public final StorageManager storage;

    public StorageHolder(StorageManager storage) {
        this.storage = storage;
    }
}
