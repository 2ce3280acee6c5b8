/*
 * An int stored among a program's constants.
 */
package unnamed;

public final class IntConstant {
    public final int value;

    public IntConstant(int value) {
        this.value = value;
    }
}
