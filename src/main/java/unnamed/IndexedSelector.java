/*
 * Orders values by text, chosen by kind. Kind 1 compares the text that a renderer (first) gives
 * for each value, so types are sorted the way they are printed.
 */
package unnamed;

import java.util.Comparator;
import kotlin.jvm.functions.Function1;

public final class IndexedSelector implements Comparator<Object> {
    public final int kind;
    public final Object first;

    public IndexedSelector(int kind, Object first) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object left, Object right) {
        switch (this.kind) {
            case 1: {
                Function1<Object, Object> renderer = (Function1<Object, Object>) this.first;
                String leftText = String.valueOf(renderer.invoke(left));
                String rightText = String.valueOf(renderer.invoke(right));
                return leftText.compareTo(rightText);
            }
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
