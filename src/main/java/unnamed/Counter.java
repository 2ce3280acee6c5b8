/*
 * Root type of the font families a typeface provider is asked to build from. It carries no state;
 * subclasses name the family they stand for.
 */
package unnamed;

public abstract class Counter {
}
