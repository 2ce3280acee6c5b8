/*
 * A record that holds one mutable value, read and written directly through value.
 */
package unnamed;

public class ValueHolder extends Holder {
    public Object value;

    public ValueHolder() {
    }

    public ValueHolder(Object value) {
        this.value = value;
    }
}
