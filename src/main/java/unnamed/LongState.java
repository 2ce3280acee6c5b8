/*
 * Observable long state cell. Observers are called after every change to a different value.
 */
package unnamed;

import java.util.ArrayList;

public final class LongState {
    private long value;
    private final ArrayList<Runnable> observers = new ArrayList<>();

    public LongState(long value) {
        this.value = value;
    }

    public final long getLongValue() {
        return value;
    }

    public final void setLongValue(long newValue) {
        if (value != newValue) {
            value = newValue;
            for (Runnable observer : new ArrayList<>(observers)) {
                observer.run();
            }
        }
    }

    public final void addObserver(Runnable observer) {
        observers.add(observer);
    }
}
