/*
 * Function of three arguments that returns one result.
 */
package unnamed;

public interface TriFunction extends BaseFunction {
    public Object apply(Object obj, Object obj2, Object obj3);
}
