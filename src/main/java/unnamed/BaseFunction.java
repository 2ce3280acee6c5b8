/*
 * Common supertype of the function contracts of this package, marking them as Kotlin functions.
 */
package unnamed;

public interface BaseFunction extends kotlin.Function<Object> {
}
