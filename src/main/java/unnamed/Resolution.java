/*
 * One pending resolution: the resolver to run, the storage manager that guards it and the target
 * it resolves. The result is computed once, on first request, under the storage lock.
 */
package unnamed;

public final class Resolution {
    public final Resolver resolver;
    public final StorageManager storage;
    public final ResolveTarget target;
    private boolean computed;
    private Object result;

    public Resolution(Resolver resolver, StorageManager storage, ResolveTarget target) {
        this.resolver = resolver;
        this.storage = storage;
        this.target = target;
    }

    public Object getResult(ItemSupplier computation) {
        synchronized (this.storage.lock) {
            if (!this.computed) {
                this.result = computation.get();
                this.computed = true;
            }
            return this.result;
        }
    }

    @Override
    public String toString() {
        return "Resolution of " + this.target.getTargetName();
    }
}
