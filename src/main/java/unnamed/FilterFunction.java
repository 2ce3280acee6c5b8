/*
 * Predicates chosen by kind. Kind 25 tells null values, so filtering them out keeps the rest.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FilterFunction implements Function1<Object, Boolean> {
    public final int kind;

    public FilterFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object value) {
        switch (this.kind) {
            case 25:
                return value == null;
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
