/*
 * Common contract of a set of client options.
 */
package unnamed;

public interface BaseOptions {
}
