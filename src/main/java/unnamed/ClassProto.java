/*
 * The decoded metadata message of a file facade or multifile part, as protocol buffer fields by
 * number. Field 1, when present, holds the flags.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ClassProto {
    public final Map<Integer, List<Object>> fields;

    public ClassProto(Map<Integer, List<Object>> fields) {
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
}
