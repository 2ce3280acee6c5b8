/*
 * A value computed once, on first read, by the initializer given at construction, and kept after
 * that. The first read runs under a lock (the given storage manager, or the value itself), so
 * concurrent readers get the same value. It also serves as a read-only property delegate.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class LazyValue<T> implements Serializable {
    private static final Object UNSET = new Object();

    private final Object lock;
    private transient Function0<? extends T> initializer;
    private volatile Object value = UNSET;

    public LazyValue(Function0<? extends T> initializer) {
        this.initializer = initializer;
        this.lock = this;
    }

    /**
     * A value computed under the storage manager's lock, like the other lazy values of that
     * manager.
     */
    public LazyValue(Object storageManager, Function0<? extends T> computation) {
        this.initializer = computation;
        this.lock = storageManager != null ? storageManager : this;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object current = this.value;
        if (current != UNSET) {
            return (T) current;
        }
        synchronized (this.lock) {
            current = this.value;
            if (current == UNSET) {
                current = this.initializer.invoke();
                this.value = current;
                // The initializer is dropped once used, so what it captured can be collected.
                this.initializer = null;
            }
            return (T) current;
        }
    }

    /**
     * The same as getValue.
     */
    public T get() {
        return getValue();
    }

    /**
     * Read of a property delegated to this value.
     */
    public T getValue(Object thisRef, KProperty<?> property) {
        return getValue();
    }

    public boolean isInitialized() {
        return this.value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
