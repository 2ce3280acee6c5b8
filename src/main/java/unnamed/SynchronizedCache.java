/*
 * Wraps ItemCache so that poll and put run under one lock per instance, which lets several threads
 * share the cache without interleaving those two operations.
 */
package unnamed;

public final class SynchronizedCache extends ItemCache {
    public final Object lock = new Object();

    public SynchronizedCache(int i) {
        super(i);
    }

    @Override
    public Object poll() {
        Object poll;
        synchronized (this.lock) {
            poll = super.poll();
        }
        return poll;
    }

    @Override
    public boolean put(Object obj) {
        boolean put;
        synchronized (this.lock) {
            put = super.put(obj);
        }
        return put;
    }
}
