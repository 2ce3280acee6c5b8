/*
 * The parent tree of a structure tree root: a number tree that maps the marked content of pages
 * to their structure elements, stored in the root under ParentTree.
 */
package unnamed;

public interface ParentTree extends CosObjectHolder {
}
