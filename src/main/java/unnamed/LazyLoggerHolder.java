/*
 * Gives every getLogger call the same ClassKeyWrapper, built once from t12.a.b applied to this
 * class.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public final class LazyLoggerHolder implements LoggerProvider {
    public static final ClassKeyWrapper LOGGER = new ClassKeyWrapper(Reflection.getOrCreateKotlinClass(LazyLoggerHolder.class));

    @Override
    public final ClassKeyWrapper getLogger() {
        return LOGGER;
    }
}
