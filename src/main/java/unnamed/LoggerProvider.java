/*
 * Gives the key that log output of a class is filed under.
 */
package unnamed;

public interface LoggerProvider {
    ClassKeyWrapper getLogger();
}
