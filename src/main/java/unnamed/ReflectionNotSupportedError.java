/*
 * Thrown by class references that were built without full Kotlin reflection, for queries only
 * full reflection can answer.
 */
package unnamed;

public final class ReflectionNotSupportedError extends Error {
    public ReflectionNotSupportedError() {
        super("Kotlin reflection is not available");
    }
}
