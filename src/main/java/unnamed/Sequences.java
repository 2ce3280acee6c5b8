/*
 * Builds sequences from generator functions.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class Sequences {
    public static NumberSequence generate(Function0<Integer> generator) {
        return new NumberSequence(generator);
    }
}
