/*
 * Marks the tag object that may accompany a MultiTaskAction's owner.
 */
package unnamed;

public interface Tag {
}
