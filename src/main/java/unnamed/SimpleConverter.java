/*
 * A pair of functions that turn a value into something storable (save) and back (restore).
 */
package unnamed;

public final class SimpleConverter {
    public final AnswerCheck save;
    public final AnswerCheck restore;

    public SimpleConverter(AnswerCheck save, AnswerCheck restore) {
        this.save = save;
        this.restore = restore;
    }
}
