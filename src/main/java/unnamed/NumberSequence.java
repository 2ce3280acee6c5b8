/*
 * Endless sequence of the numbers a generator function makes, one per step.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;

/**
 * Endless sequence. Every iterator calls the generator once per next, so iterating again calls it
 * afresh instead of replaying earlier numbers.
 */
public final class NumberSequence implements Sequence<Integer> {
    public final Function0<Integer> generator;

    public NumberSequence(Function0<Integer> generator) {
        this.generator = generator;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            @Override
            public boolean hasNext() {
                // This is always true, so a loop over the sequence ends only when the caller stops
                // it, for example with take.
                return true;
            }

            @Override
            public Integer next() {
                return generator.invoke();
            }
        };
    }
}
