/*
 * Key that finds a dispatcher through its base key: a dispatcher registered under baseKey answers
 * a lookup with this key when safeCast turns it into the wanted type (safeCast returns null for a
 * dispatcher of another type).
 */
package unnamed;

public final class DispatchKey implements ContextKey {
    public final ContextKey baseKey;
    public final AnswerCheck safeCast;

    public DispatchKey(ContextKey baseKey, AnswerCheck safeCast) {
        this.baseKey = baseKey;
        this.safeCast = safeCast;
    }
}
