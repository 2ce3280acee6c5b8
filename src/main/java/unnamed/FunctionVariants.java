/*
 * One-argument predicates picked by kind: kind 25 tells whether the value is null (used to drop
 * nulls from a sequence).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FunctionVariants implements Function1<Object, Object> {
    public final int kind;

    public FunctionVariants(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 25) {
            return value == null;
        }
        throw new IllegalStateException("No predicate of kind " + kind);
    }
}
