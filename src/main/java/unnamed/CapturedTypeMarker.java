/*
 * Marks a captured type: a type that stands for the unknown argument behind a projection.
 */
package unnamed;

public interface CapturedTypeMarker {
}
