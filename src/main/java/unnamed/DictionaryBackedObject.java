/*
 * COS object backed by one dictionary; equality and the hash code depend only on that dictionary.
 */
package unnamed;

public abstract class DictionaryBackedObject implements CosObjectHolder {
    private final CosDictionary dictionary;

    public DictionaryBackedObject() {
        // The no-argument form starts with a new empty dictionary that this object owns.
        this.dictionary = new CosDictionary();
    }

    @Override
    public CosDictionary getCosObject() {
        return this.dictionary;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DictionaryBackedObject) {
            // Only other DictionaryBackedObject instances can be equal, and then only when their
            // dictionaries are equal.
            return this.dictionary.equals(((DictionaryBackedObject)obj).dictionary);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.dictionary.hashCode();
    }

    public DictionaryBackedObject(CosDictionary dictionary) {
        this.dictionary = dictionary;
    }
}
