/*
 * Shared keys: INTERCEPTOR is the key a TaskDispatcher is registered under, and DISPATCHER looks
 * the same element up; FRAME_CLOCK is the key of a frame clock element. LEGACY is the window
 * bounds calculator that reads the bounds from the display, used when the window configuration
 * cannot be read.
 */
package unnamed;

public final class ContextKeys {
    public static final ContextKey INTERCEPTOR = new ElementKey(1);
    public static final ContextKey DISPATCHER = INTERCEPTOR;
    public static final ContextKey FRAME_CLOCK = new ElementKey(2);
    public static final PressureTemperatureUnits LEGACY = PressureTemperatureUnits.VARIANT_2;

    private ContextKeys() {
    }
}
