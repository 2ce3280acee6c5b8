/*
 * The built-in classifiers that the types of one module share; every type constructor can name the
 * registry its types belong to.
 */
package unnamed;

public interface TypeRegistry {
}
