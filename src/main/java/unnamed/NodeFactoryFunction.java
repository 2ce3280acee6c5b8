/*
 * Kind 0 wraps a Node in an IdNode with a fresh id and the inner function. Any other kind applies
 * the inner function to a DisplayItem and returns the result as a string.
 */
package unnamed;

public final class NodeFactoryFunction implements AnswerCheck {
    public final int kind;
    public final AnswerCheck inner;

    public NodeFactoryFunction(AnswerCheck inner, int kind) {
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    public final Object apply(Object raw) {
        switch (kind) {
            case 0: {
                Node node = (Node)raw;
                long newId;
                // The shared lock keeps two threads from taking the same id.
                synchronized(IdGenerator.lock) {
                    newId = IdGenerator.nextId++;
                }
                return new IdNode(newId, node, this.inner);
            }
            default: {
                DisplayItem item = (DisplayItem) raw;
                return this.inner.apply(item).toString();
            }
        }
    }
}
