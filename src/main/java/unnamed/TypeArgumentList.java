/*
 * The type arguments of a type, as one list that can be indexed.
 */
package unnamed;

public interface TypeArgumentList {
}
