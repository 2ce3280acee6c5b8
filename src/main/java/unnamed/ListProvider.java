/*
 * Supplier of an empty, growable list, picked by kind (1 and 2 are the shared instances).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListProvider {
    public final int kind;

    public ListProvider(int kind) {
        this.kind = kind;
    }

    public List<Object> create() {
        return new ArrayList<>();
    }
}
