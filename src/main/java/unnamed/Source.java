/*
 * Supplies values one at a time; hasNext tells whether another value is waiting.
 */
package unnamed;

public interface Source {
    boolean hasNext();

    Object next();
}
