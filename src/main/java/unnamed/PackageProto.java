/*
 * The decoded metadata message of a class, as protocol buffer fields by number. Field 1, when
 * present, holds the class flags and field 3 the index of its qualified name.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PackageProto {
    public final Map<Integer, List<Object>> fields;

    public PackageProto(Map<Integer, List<Object>> fields) {
        this.fields = fields;
    }

    public List<Object> getField(int number) {
        List<Object> values = this.fields.get(number);
        return values == null ? Collections.emptyList() : values;
    }

    public int getFlags() {
        List<Object> values = getField(1);
        return values.isEmpty() ? 0 : ((Long) values.get(0)).intValue();
    }

    public int getFqNameIndex() {
        List<Object> values = getField(3);
        return values.isEmpty() ? -1 : ((Long) values.get(0)).intValue();
    }
}
