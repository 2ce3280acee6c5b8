/*
 * A one-argument function over plain objects, as the answer checks of commands, the renderers of
 * types and the error handlers of the sensor screens are passed around: a Kotlin Function1 whose
 * invoke takes and returns Object, so Kotlin code can also call it as (Any?) -> Any?.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface CoroutineContinuation extends Function1<Object, Object> {
    @Override
    Object invoke(Object value);
}
