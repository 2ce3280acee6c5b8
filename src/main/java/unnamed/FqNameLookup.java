/*
 * Something that gives what it holds under a fully qualified name, such as the package contents
 * a module or provider has for a package name.
 */
package unnamed;

public interface FqNameLookup {
    Object lookup(FqName fqName);
}
