/*
 * Gives every getLogger call the same ClassKeyWrapper, built once from t12.a.b applied to this
 * class.
 */
package unnamed;

public final class LazyLoggerHolder implements LoggerProvider {
    public static final ClassKeyWrapper LOGGER = new ClassKeyWrapper(t12.a.b(LazyLoggerHolder.class));

    @Override
    public final ClassKeyWrapper getLogger() {
        return LOGGER;
    }
}
