/*
 * Something that a resolver can resolve: it names itself for the resolver.
 */
package unnamed;

public interface ResolveTarget {
    String getTargetName();
}
