/*
 * A node of a PDF document's logical structure tree (the tree root or a structure element),
 * backed by one dictionary. A new node gets a dictionary whose Type entry names its kind.
 */
package unnamed;

public abstract class StructureNode extends DictionaryBackedObject {
    /**
     * Creates a node over a new dictionary with the given Type, for example StructTreeRoot.
     */
    public StructureNode(String type) {
        super();
        getCosObject().setItem(CosName.TYPE, CosName.of(type));
    }

    public StructureNode(CosDictionary dictionary) {
        super(dictionary);
    }
}
