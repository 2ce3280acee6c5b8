/*
 * One step of a recorded program. size and constSize tell how many int and object slots the step
 * takes in the program's arrays, and precedence orders steps that are parsed from text. A step is
 * run either by execute, with a cursor over the program, or by apply, with the arguments taken
 * from an operand stack; a step that has no work in one of the two ways leaves it empty.
 */
package unnamed;

public abstract class BaseOperation {
    public final int size;
    public final int constSize;
    public final int precedence;

    public BaseOperation(int size, int constSize, int precedence) {
        this.size = size;
        this.constSize = constSize;
        this.precedence = precedence;
    }

    public void execute(ExecutionCursor cursor, Source input, Frame frame, ReportBuilder result, ErrorHandler errorHandler) {
    }

    public void apply(ArgumentList arguments, ValueSet values, OperandStack stack, ReportBuilder report, OutputSink output) {
    }
}
