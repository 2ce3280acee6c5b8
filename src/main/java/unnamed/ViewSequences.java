/*
 * Lazy sequences over view hierarchies: generate starts at a seed and applies the step function
 * until it gives null (a null seed gives an empty sequence).
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class ViewSequences {
    public static <T> Sequence<T> generate(T seed, Function1<T, T> next) {
        return SequencesKt.generateSequence(seed, next);
    }
}
