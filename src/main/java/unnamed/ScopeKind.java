/*
 * Kinds of error scopes, each with the message that names why no member can be found there; the
 * message may hold %s slots for the arguments given when the scope is made.
 */
package unnamed;

public enum ScopeKind {
    CAPTURED_TYPE_SCOPE("No member resolution should be done on captured type, it used only during constraint system resolution"),
    ERROR_TYPE_SCOPE("Scope for error type %s"),
    INTERSECTION_SCOPE("Scope for intersection type %s");

    public final String debugMessage;

    ScopeKind(String debugMessage) {
        this.debugMessage = debugMessage;
    }
}
