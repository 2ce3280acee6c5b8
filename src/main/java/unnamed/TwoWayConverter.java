/*
 * A pair of functions that turn a value into something storable (save) and back (restore); both
 * are AnswerChecks, kept as plain objects.
 */
package unnamed;

public final class TwoWayConverter {
    public final Object save;
    public final Object restore;

    public TwoWayConverter(AnswerCheck save, AnswerCheck restore) {
        this.save = save;
        this.restore = restore;
    }
}
