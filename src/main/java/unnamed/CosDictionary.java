/*
 * PDF dictionary: COS objects stored under names, kept in the order they were first set. Setting
 * a null value removes the entry. The typed getters (getDictionary, getName, getInt) give null or
 * the default when the entry is missing or holds another kind of object. The writer stores every
 * dictionary as its own numbered object, so write puts a reference in place.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CosDictionary extends CosBase {
    private final LinkedHashMap<CosName, CosObject> items = new LinkedHashMap<>();

    public CosDictionary() {
    }

    /**
     * The entries in insertion order: keys are CosNames, values the stored objects.
     */
    public Set<Map.Entry<CosName, CosObject>> entrySet() {
        return this.items.entrySet();
    }

    public int size() {
        return this.items.size();
    }

    public void setItem(CosName key, CosObject value) {
        if (value == null) {
            this.items.remove(key);
        } else {
            this.items.put(key, value);
        }
    }

    /**
     * Stores the COS object of a wrapper, or removes the entry when the wrapper is null.
     */
    public void setHolder(CosName key, CosObjectHolder value) {
        setItem(key, value == null ? null : value.getCosObject());
    }

    public CosObject getItem(CosName key) {
        return this.items.get(key);
    }

    public CosObject getObject(CosName key) {
        return this.items.get(key);
    }

    public CosBase getDictionaryObject(CosName key) {
        CosObject value = this.items.get(key);
        return value instanceof CosBase ? (CosBase) value : null;
    }

    /**
     * The value under firstKey, or, when that is missing and secondKey is given, the value under
     * secondKey (as with a page's Parent, abbreviated P).
     */
    public CosBase getFirstDictionaryObject(CosName firstKey, CosName secondKey) {
        CosBase value = getDictionaryObject(firstKey);
        if (value == null && secondKey != null) {
            value = getDictionaryObject(secondKey);
        }
        return value;
    }

    public CosDictionary getDictionary(CosName key) {
        CosObject value = this.items.get(key);
        return value instanceof CosDictionary ? (CosDictionary) value : null;
    }

    public CosName getName(CosName key) {
        CosObject value = this.items.get(key);
        return value instanceof CosName ? (CosName) value : null;
    }

    /**
     * The number under firstKey (or secondKey) as an int, or defaultValue when neither holds a
     * number.
     */
    public int getInt(CosName firstKey, CosName secondKey, int defaultValue) {
        CosBase value = getFirstDictionaryObject(firstKey, secondKey);
        if (value instanceof PdfNumber) {
            return ((PdfNumber) value).intValue();
        }
        if (value instanceof CosNumber) {
            return ((CosNumber) value).intValue();
        }
        return defaultValue;
    }

    public void setInt(CosName key, int value) {
        setItem(key, CosInteger.valueOf(value));
    }

    /**
     * Stores text as a PDF string; a null text removes the entry.
     */
    public void setString(CosName key, String value) {
        setItem(key, value == null ? null : new CosString(value));
    }

    @Override
    public Object write(PdfWriter pdfWriter) throws IOException {
        // A dictionary is never written inline: the writer turns it into a reference.
        pdfWriter.writeValue(this);
        return null;
    }

    @Override
    public String toString() {
        return "COSDictionary{" + this.items + "}";
    }
}
