/*
 * Acts as a cache of prepared resources keyed by string: create builds a value by asking the
 * source's connection to prepare the key, and entryRemoved closes the value being dropped,
 * rethrowing any failure unchecked.
 */
package unnamed;

public final class ErrorSafeStringMapper extends ArityFunction {
    public final StringSource source;

    @Override
    public final Object create(Object obj) {
        String str = (String) obj;
        // A null key fails here with NullPointerException, before prepare is ever called.
        str.getClass();
        return this.source.connection.prepare(str);
    }

    @Override
    public final void entryRemoved(Object obj, Object obj2, Object obj3) {
        try {
            String str = (String) obj;
            AutoCloseable option = (Resource) obj2;
            Resource resource = (Resource) obj3;
            str.getClass();
            // Only the second argument, the old value, is closed; the third argument is cast but
            // left open.
            option.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ErrorSafeStringMapper(StringSource obj) {
        super(25);
        this.source = obj;
    }

    // Rethrows the checked exception from close() without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
