/*
 * Base class whose defaults report no support and reject every int array input.
 */
package unnamed;

public abstract class FeatureSupport {
    public boolean isSupported() {
        return false;
    }

    public boolean acceptsInput(int[] values) {
        return false;
    }
}
