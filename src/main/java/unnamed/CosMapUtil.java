/*
 * Converts a COS dictionary of simple values into a Java map, as for a structure tree's role map:
 * each name key becomes its text, and each value a String (from a string or a name), an Integer
 * (from an integer) or a Float (from a real number). A value of any other kind cannot be
 * converted and fails with IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CosMapUtil {
    private CosMapUtil() {
    }

    public static Map<String, Object> toMap(CosDictionary dictionary) throws IOException {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<CosName, CosObject> entry : dictionary.entrySet()) {
            map.put(entry.getKey().getName(), toJavaValue(entry.getValue()));
        }
        return map;
    }

    private static Object toJavaValue(CosObject value) throws IOException {
        if (value instanceof CosString) {
            return ((CosString) value).getString();
        }
        if (value instanceof CosName) {
            return ((CosName) value).getName();
        }
        if (value instanceof PdfNumber) {
            return ((PdfNumber) value).intValue();
        }
        if (value instanceof CosNumber) {
            return ((CosNumber) value).floatValue();
        }
        throw new IOException("Error: unknown type of object to convert: " + value);
    }
}
