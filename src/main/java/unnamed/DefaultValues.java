/*
 * Holds a shared zero default, and loading the class also constructs one Defaults instance.
 */
package unnamed;

public abstract class DefaultValues {
    public static final int DEFAULT_VALUE;

    static {
        new Defaults(0);
        DEFAULT_VALUE = 0;
    }
}
