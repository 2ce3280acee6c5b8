/*
 * Optional error context of a tracking pass: a description of where the pass runs, attached to
 * exceptions thrown by callbacks.
 */
package unnamed;

public final class Maybe {
    public final Object value;

    public Maybe(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
