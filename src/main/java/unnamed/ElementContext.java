/*
 * The context a derived element list is built in: the owner whose elements it lists.
 */
package unnamed;

public interface ElementContext {
    Object getOwner();
}
