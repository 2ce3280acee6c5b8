/*
 * Collects operations into a growable program and runs them once in order through an
 * ExecutionCursor. append adds an operation and grows three arrays: the operation list, the
 * offsets sized by each operation's size, and the constants sized by its constSize. execute moves
 * the cursor past each operation's size and constSize after it runs, and then calls reset so the
 * builder can be filled again.
 */
package unnamed;

import java.util.Arrays;

public final class ByteOpBuilder extends BrushSource {
    public int opCount;
    public int totalLength;
    public int constCount;
    public BaseOperation[] ops = new BaseOperation[16];
    public int[] offsets = new int[16];
    public Object[] constants = new Object[16];

    public ByteOpBuilder() {
        super(29);
    }

    /**
     * Nulls only the constant slots in use, so those objects can be collected; the counters go
     * back to zero and the arrays keep their size.
     */
    public final void reset() {
        this.opCount = 0;
        this.totalLength = 0;
        Arrays.fill(this.constants, 0, this.constCount, null);
        this.constCount = 0;
    }

    public final void execute(Source input, Frame ctx, ReportBuilder result, ErrorHandler errorHandler) {
        // An empty program runs nothing but is still reset.
        if (this.opCount != 0) {
            ExecutionCursor cursor = new ExecutionCursor(this);
            ByteOpBuilder program = (ByteOpBuilder) cursor.program;
            while (true) {
                BaseOperation op = program.ops[cursor.index];
                try {
                    op.execute(cursor, input, ctx, result, errorHandler);
                } catch (Throwable throwable) {
                    // The diagnostics carry the frame and the handler, and the original throwable
                    // is rethrown unchanged.
                    if (errorHandler != null) {
                        IntrinsicsUtil.attachDiagnostics(throwable, new DiagnosticInfo(null, ctx, errorHandler, 2));
                    }
                    throw throwable;
                }
                int index = cursor.index;
                int count = program.opCount;
                // An operation may move cursor.index itself; any index at or past the end stops
                // the run before the offsets are advanced.
                if (index >= count) {
                    break;
                }
                // Advance the offsets past the operation that just ran
                BaseOperation current = program.ops[index];
                cursor.byteOffset += current.size;
                cursor.constOffset += current.constSize;
                index++;
                cursor.index = index;
                if (index >= count) {
                    break;
                }
            }
        }
        this.reset();
    }

    public final boolean isEmpty() {
        return this.opCount == 0;
    }

    public final void append(BaseOperation baseOperation) {
        // The list grows by its own length, but never by more than 1024: 16 becomes 32, and 2048
        // becomes 3072.
        if (this.opCount == this.ops.length) {
            BaseOperation[] grownOps = new BaseOperation[this.opCount + Math.min(this.opCount, 1024)];
            System.arraycopy(this.ops, 0, grownOps, 0, this.opCount);
            this.ops = grownOps;
        }
        int[] offsets = this.offsets;
        int constSize = baseOperation.constSize;
        int requiredLength = this.totalLength + baseOperation.size;
        if (requiredLength > offsets.length) {
            // Growth is the same, but it is raised to the required length when one operation is
            // larger than the step: with length 16 and required length 40, the new length is 40.
            int[] grownOffsets = new int[Math.max(offsets.length + Math.min(offsets.length, 1024), requiredLength)];
            CollectionUtil.copy(0, 0, offsets.length, offsets, grownOffsets);
            this.offsets = grownOffsets;
        }
        int requiredConsts = this.constCount + constSize;
        Object[] constants = this.constants;
        if (requiredConsts > constants.length) {
            Object[] grownConstants = new Object[Math.max(constants.length + Math.min(constants.length, 1024), requiredConsts)];
            System.arraycopy(constants, 0, grownConstants, 0, constants.length);
            this.constants = grownConstants;
        }
        // The counters advance only after all arrays have room, so a failed allocation leaves them
        // as they were.
        this.ops[this.opCount++] = baseOperation;
        this.totalLength += baseOperation.size;
        this.constCount += constSize;
    }
}
