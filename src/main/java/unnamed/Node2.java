/*
 * A simple type that wraps another simple type (its delegate) and can be rebuilt around a new
 * delegate with copyWith.
 */
package unnamed;

public abstract class Node2 extends NodeContext {
    public abstract Node2 copyWith(NodeContext nodeContext);
}
