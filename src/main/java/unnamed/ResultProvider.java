/*
 * Contract for objects that supply a ResultValue through a single getResult call.
 */
package unnamed;

public interface ResultProvider {

    public abstract ResultValue getResult();

}
