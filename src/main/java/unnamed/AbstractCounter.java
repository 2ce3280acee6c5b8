/*
 * Abstract subclass of Counter that adds no members.
 */
package unnamed;

public abstract class AbstractCounter extends Counter {
}
