/*
 * Describes, for an exception report, which entry failed and in which context. Kind 0 describes a
 * tracked entry.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ErrorContextLambda implements Function0<String> {
    public final int kind;
    public final Maybe context;
    public final Object entry;

    public ErrorContextLambda(int kind, Maybe context, Object entry) {
        this.kind = kind;
        this.context = context;
        this.entry = entry;
    }

    @Override
    public String invoke() {
        return "Failed while dispatching " + this.entry + " in " + this.context;
    }
}
