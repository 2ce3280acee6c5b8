/*
 * Holds one shared default logger, created when this class is first initialised.
 */
package unnamed;

public abstract class LogHolder {
   public static final Logger defaultLogger = Loggers.createDefault();
}
