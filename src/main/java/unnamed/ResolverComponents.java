/*
 * Parts shared by the lazy resolution of Java declarations: the storage manager their lazy values
 * use.
 */
package unnamed;

public final class ResolverComponents {
    public final StorageManager storageManager;

    public ResolverComponents(StorageManager storageManager) {
        this.storageManager = storageManager;
    }
}
