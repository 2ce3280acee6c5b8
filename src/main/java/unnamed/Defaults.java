/*
 * A default setting holding one int value.
 */
package unnamed;

public final class Defaults {
    public final int value;

    public Defaults(int value) {
        this.value = value;
    }
}
