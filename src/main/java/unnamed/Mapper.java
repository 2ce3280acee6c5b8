/*
 * Declares one operation that takes a Continuation and an object and returns a result.
 */
package unnamed;

public interface Mapper {
    Object apply(Continuation continuation, Object obj);
}
