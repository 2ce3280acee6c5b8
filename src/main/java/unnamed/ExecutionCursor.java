/*
 * Position of a run through a ByteOpBuilder program: the index of the current operation and the
 * offsets of its int and object slots. valueAt reads the current operation's object slots.
 */
package unnamed;

public final class ExecutionCursor {
    public final Object program;
    public int index;
    public int byteOffset;
    public int constOffset;

    public ExecutionCursor(ByteOpBuilder program) {
        this.program = program;
    }

    public final Object valueAt(int slot) {
        return ((ByteOpBuilder) program).constants[constOffset + slot];
    }

    public final int intAt(int slot) {
        return ((ByteOpBuilder) program).offsets[byteOffset + slot];
    }
}
