/*
 * Makes the loggers of the library code: createDefault gives the default one, whose static
 * calls write to the Android log.
 */
package unnamed;

public final class Loggers {
    private Loggers() {
    }

    public static Logger createDefault() {
        return new Logger(0);
    }
}
