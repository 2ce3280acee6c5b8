/*
 * Pool of reusable objects holding at most the given number: poll takes one out (null when the
 * pool is empty), put returns one (false when the pool is full). Putting an object that is
 * already pooled fails with IllegalStateException.
 */
package unnamed;

public class ItemCache {
    private final Object[] pool;
    private int size;

    public ItemCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxSize];
    }

    public Object poll() {
        if (this.size == 0) {
            return null;
        }
        int last = this.size - 1;
        Object item = this.pool[last];
        this.pool[last] = null;
        this.size = last;
        return item;
    }

    public boolean put(Object item) {
        for (int i = 0; i < this.size; i++) {
            if (this.pool[i] == item) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (this.size < this.pool.length) {
            this.pool[this.size++] = item;
            return true;
        }
        return false;
    }
}
