/*
 * Wraps a COS dictionary, and forDictionary returns a more specific wrapper chosen by the
 * dictionary's type entry.
 */
package unnamed;

public class TypedDictionary implements CosObjectHolder {
    protected final CosDictionary dictionary;

    public TypedDictionary() {
        this.dictionary = new CosDictionary();
    }

    /**
     * The item under TYPE_KEY picks the wrapper: PRIMARY_TYPE gives a SubtypeDictionary built with
     * 0, SECONDARY_TYPE one built with 1, and anything else, including no entry, a plain
     * TypedDictionary.
     */
    public static TypedDictionary forDictionary(CosDictionary cosDictionary) {
        CosObject cosObject = cosDictionary.getItem(CosName.TYPE_KEY);
        // equals is called on the constant, so a missing type entry simply fails both checks.
        if (CosName.PRIMARY_TYPE.equals(cosObject)) {
            return new SubtypeDictionary(cosDictionary, 0);
        }
        if (CosName.SECONDARY_TYPE.equals(cosObject)) {
            return new SubtypeDictionary(cosDictionary, 1);
        }
        return new TypedDictionary(cosDictionary);
    }

    @Override
    public CosDictionary getCosObject() {
        return this.dictionary;
    }

    public TypedDictionary(CosDictionary cosDictionary) {
        this.dictionary = cosDictionary;
    }
}
