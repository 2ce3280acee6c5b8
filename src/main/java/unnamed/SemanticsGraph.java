/*
 * Owns the semantics tree of a view and gives access to the root node that every walk over the
 * tree starts from.
 */
package unnamed;

public final class SemanticsGraph {
    public final Object rootNode;

    public SemanticsGraph(Object rootNode) {
        this.rootNode = rootNode;
    }

    public final Object getRootNode() {
        return rootNode;
    }
}
