/*
 * Marks an element of a node tree; implementers add what the tree needs from them.
 */
package unnamed;

public interface NodeElement {
}
