/*
 * The class map of a structure tree root: attribute classes by name, backed by one dictionary.
 */
package unnamed;

public final class ClassMap extends DictionaryBackedObject {
    public ClassMap() {
        super();
    }

    public ClassMap(CosDictionary dictionary) {
        super(dictionary);
    }
}
