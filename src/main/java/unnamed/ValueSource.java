/*
 * Owns a single ValueHolder and hands the same record out on every request.
 */
package unnamed;

public final class ValueSource {
    public final ValueHolder holder;

    public ValueSource(Object initial) {
        this.holder = new ValueHolder(initial);
    }
}
