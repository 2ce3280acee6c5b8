/*
 * A parent tree read from an existing dictionary of a structure tree root.
 */
package unnamed;

public final class ParentTreeNode extends DictionaryBackedObject implements ParentTree {
    public ParentTreeNode(CosDictionary dictionary) {
        super(dictionary);
    }
}
