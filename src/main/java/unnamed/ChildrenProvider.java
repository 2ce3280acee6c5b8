/*
 * Supplies the child nodes of a given node as an Iterable.
 */
package unnamed;

public interface ChildrenProvider<N> {

    Iterable<N> getChildren(N node);
}
