/*
 * Adds to NodeElement a single accessor for the implementer's semantics graph.
 */
package unnamed;

public interface SemanticsProvider extends NodeElement {
    SemanticsGraph getSemanticsOwner();
}
