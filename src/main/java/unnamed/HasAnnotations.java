/*
 * Anything that carries annotations and can list them.
 */
package unnamed;

public interface HasAnnotations {
    ReadableObject getAnnotations();
}
