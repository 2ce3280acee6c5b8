/*
 * Source that hands out every value of the wrapped source count times in a row before moving to
 * the next one.
 */
package unnamed;

public final class RepeatSource implements Source {
    public final Source input;
    public final int count;
    private Object current;
    private int remaining;

    public RepeatSource(Source input, int count) {
        this.input = input;
        this.count = count;
    }

    @Override
    public final boolean hasNext() {
        return remaining > 0 || input.hasNext();
    }

    @Override
    public final Object next() {
        if (remaining == 0) {
            current = input.next();
            remaining = count;
        }
        remaining--;
        return current;
    }
}
