/*
 * Operation that reads an emitter and an optional repeat count from the execution cursor and
 * passes the input on to the emitter.
 */
package unnamed;

public final class SelectOpCode extends BaseOperation {
    /**
     * Built with size 0, const size 2 and flags 1, which ByteOpBuilder uses to advance its offsets
     * past this operation.
     */
    public static final SelectOpCode DEFAULT = new SelectOpCode(0, 2, 1);

    @Override
    public final void execute(ExecutionCursor cursor, Source input, Frame ctx, ReportBuilder result, ErrorHandler errorHandler) {
        IntConstant intConstant = (IntConstant) cursor.valueAt(1);
        // A missing constant counts as 0, so the input is passed on unwrapped.
        int number = intConstant != null ? intConstant.value : 0;
        Emitter emitter = (Emitter) cursor.valueAt(0);
        // Any count of 1 or more wraps the input, so a count of 3 gives the emitter a RepeatSource
        // built with 3.
        if (number >= 1) {
            input = new RepeatSource(input, number);
        }
        // The error handler is wrapped together with the frame only when one is given; otherwise
        // the emitter gets null.
        emitter.emit(input, ctx, result, errorHandler != null ? new DelegatingHolder(18, errorHandler, ctx) : null);
    }

    public SelectOpCode(int size, int constSize, int flags) {
        super(size, constSize, flags);
    }
}
