/*
 * A member scope whose members are resolved lazily in a shared context; the context holds the
 * storage that its lazy values are created with.
 */
package unnamed;

public final class LazyScope {
    public final Context scopeContext;

    public LazyScope(Context scopeContext) {
        this.scopeContext = scopeContext;
    }

    /**
     * Shared state of the lazy scopes of one resolution: the holder of their storage manager.
     */
    public static final class Context {
        public final Object storageHolder;

        public Context(StorageHolder storageHolder) {
            this.storageHolder = storageHolder;
        }
    }
}
