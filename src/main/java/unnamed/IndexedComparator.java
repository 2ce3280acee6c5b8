/*
 * Comparators chosen by kind. Kind 12 orders reflected methods by name, so that a class's methods
 * come out in the same order on every run.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Comparator;

public final class IndexedComparator implements Comparator<Object> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object left, Object right) {
        switch (this.kind) {
            case 12:
                return ((Method) left).getName().compareTo(((Method) right).getName());
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
