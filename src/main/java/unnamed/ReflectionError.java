/*
 * Internal error of the reflection code: a state the Java classes and the Kotlin declarations
 * should never disagree on.
 */
package unnamed;

public final class ReflectionError extends Error {
    public ReflectionError(String message) {
        super(message);
    }
}
