/*
 * A read-only collection of annotations that can be iterated and asked whether it is empty.
 */
package unnamed;

public interface ReadableObject extends Iterable<Object> {
    boolean isEmpty();
}
