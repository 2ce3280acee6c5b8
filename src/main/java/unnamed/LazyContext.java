/*
 * Context in which Java declarations are resolved lazily: the components that the resolution
 * uses.
 */
package unnamed;

public final class LazyContext {
    public final ResolverComponents components;

    public LazyContext(ResolverComponents components) {
        this.components = components;
    }
}
