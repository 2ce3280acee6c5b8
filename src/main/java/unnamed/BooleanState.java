/*
 * Observable state cell holding one value (a Boolean where it stands for a flag). Observers added
 * with addObserver are called after every change to a different value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public class BooleanState {
    private Object value;
    private final ArrayList<Runnable> observers = new ArrayList<>();

    public BooleanState(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    public final void setValue(Object newValue) {
        if (!Objects.equals(value, newValue)) {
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
