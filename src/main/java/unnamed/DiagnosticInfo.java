/*
 * Describes where a failure happened while a program ran: the failing element (may be null), the
 * frame, the error handler in charge and a kind code. It is attached to the thrown exception as a
 * suppressed entry, so its text shows up in the stack trace.
 */
package unnamed;

public final class DiagnosticInfo extends Throwable {
    public final Object element;
    public final Frame frame;
    public final ErrorHandler errorHandler;
    public final int kind;

    public DiagnosticInfo(Object element, Frame frame, ErrorHandler errorHandler, int kind) {
        super("Diagnostic kind " + kind + (element != null ? " at " + element : ""), null, false, false);
        this.element = element;
        this.frame = frame;
        this.errorHandler = errorHandler;
        this.kind = kind;
    }
}
