/*
 * A function without arguments that supplies one value on each call. Implementers give either get
 * or invoke; each of the two calls the other, so the class is also a Kotlin () -> Any? function.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ItemSupplier extends Function0<Object> {
    default Object get() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return get();
    }
}
