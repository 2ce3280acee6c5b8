/*
 * Function of three arguments that returns one result.
 */
package unnamed;

public interface TriFunction<P1, P2, P3, R> extends BaseFunction {
    public R apply(P1 obj, P2 obj2, P3 obj3);
}
