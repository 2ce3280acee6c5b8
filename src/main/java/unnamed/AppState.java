/*
 * Process-wide state: the vehicle the current procedure works on (null outside one), and the
 * default equivalence of two declarations used when type parameters are compared, which holds
 * for no pair.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class AppState {
    public static TpmsVehicle vehicle;

    public static final Function2<Object, Object, Boolean> defaultEquivalence = (first, second) -> false;

    private AppState() {
    }
}
