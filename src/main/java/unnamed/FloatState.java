/*
 * Observable float state cell. Observers are called after every change to a different value.
 */
package unnamed;

import java.util.ArrayList;

public final class FloatState {
    private float value;
    private final ArrayList<Runnable> observers = new ArrayList<>();

    public FloatState(float value) {
        this.value = value;
    }

    public final float getFloatValue() {
        return value;
    }

    public final void setFloatValue(float newValue) {
        // Compared with Float.compare, so writing NaN over NaN notifies nobody, while 0.0f to
        // -0.0f counts as a change.
        if (Float.compare(value, newValue) != 0) {
            value = newValue;
            // Iterating a copy lets an observer add observers without a
            // ConcurrentModificationException; those added now first run on the next change.
            for (Runnable observer : new ArrayList<>(observers)) {
                observer.run();
            }
        }
    }

    public final void addObserver(Runnable observer) {
        // Nothing removes observers, and one added twice runs twice per change.
        observers.add(observer);
    }
}
