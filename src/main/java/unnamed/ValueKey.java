/*
 * A constant of an unsigned type, kept in its raw signed form; createValue builds the constant
 * value it stands for.
 */
package unnamed;

public abstract class ValueKey extends ValueHolder2 {
    public abstract Object createValue();
}
