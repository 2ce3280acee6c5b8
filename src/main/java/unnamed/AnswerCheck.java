/*
 * A one-argument function over plain objects: apply computes the answer for a value. It is also a
 * Kotlin Function1, whose invoke goes to apply, and answer and accept call apply for its effect
 * when the result is not needed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface AnswerCheck extends Function1<Object, Object> {
    Object apply(Object value);

    @Override
    default Object invoke(Object value) {
        return apply(value);
    }

    default void answer(Object value) {
        apply(value);
    }

    default void accept(Object value) {
        apply(value);
    }
}
