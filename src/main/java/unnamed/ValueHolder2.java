/*
 * Base of the decoded constant values of serialized annotation arguments: primitives, strings,
 * class literals, enum entries, nested annotations, arrays, and (through ValueKey) unsigned
 * numbers.
 */
package unnamed;

public abstract class ValueHolder2 {
    public ValueHolder2() {
    }
}
