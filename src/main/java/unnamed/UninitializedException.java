/*
 * Unchecked failure of one of two kinds. Kind 1 (the no-argument form): a message was built while
 * some of its required fields were missing. Kind 0: a call that never returns (one that always
 * throws, such as a reported error) returned after all, so the code after it is unreachable.
 */
package unnamed;

public class UninitializedException extends RuntimeException {
    public static final int KIND_UNREACHABLE = 0;
    public static final int KIND_MISSING_REQUIRED_FIELDS = 1;

    public final int kind;

    public UninitializedException() {
        this(KIND_MISSING_REQUIRED_FIELDS);
    }

    public UninitializedException(int kind) {
        super(kind == KIND_MISSING_REQUIRED_FIELDS
                ? "Message was missing required fields."
                : "A call that never returns has returned.");
        this.kind = kind;
    }
}
