/*
 * A value computed once, on first read, by the initializer given at construction, and kept after
 * that. The first read runs under a lock (the given storage manager, or the value itself), so
 * concurrent readers get the same value. Readers cast the value to the type they expect. It also
 * serves as a read-only property delegate.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class LazyValue implements Serializable {
    private static final Object UNSET = new Object();

    private final Object lock;
    private transient Function0<?> initializer;
    private volatile Object value = UNSET;

    public LazyValue(Function0<?> initializer) {
        this.initializer = initializer;
        this.lock = this;
    }

    /**
     * A value computed under the storage manager's lock, like the other lazy values of that
     * manager.
     */
    public LazyValue(Object storageManager, Function0<?> computation) {
        this.initializer = computation;
        this.lock = storageManager != null ? storageManager : this;
    }

    public Object getValue() {
        Object current = this.value;
        if (current != UNSET) {
            return current;
        }
        synchronized (this.lock) {
            current = this.value;
            if (current == UNSET) {
                current = this.initializer.invoke();
                this.value = current;
                // The initializer is dropped once used, so what it captured can be collected.
                this.initializer = null;
            }
            return current;
        }
    }

    /**
     * The same as getValue.
     */
    public Object get() {
        return getValue();
    }

    /**
     * Read of a property delegated to this value.
     */
    public Object getValue(Object thisRef, KProperty<?> property) {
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
