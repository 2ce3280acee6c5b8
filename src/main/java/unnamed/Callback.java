/*
 * Declares two operations: accepting an object, and turning a ContinuationFrame into a result.
 */
package unnamed;

public interface Callback {
    void accept(Object obj);

    Object transform(ContinuationFrame frame);
}
