/*
 * Last-in-first-out stack of the operands that operations consume and produce.
 */
package unnamed;

import java.util.ArrayDeque;

public final class OperandStack {
    private final ArrayDeque<Object> operands = new ArrayDeque<>();

    public final void push(Object operand) {
        operands.push(operand);
    }

    public final Object pop() {
        return operands.pop();
    }

    public final boolean isEmpty() {
        return operands.isEmpty();
    }
}
