/*
 * An option holding one boolean setting, fixed at construction.
 */
package unnamed;

public abstract class Option {
    public final boolean value;

    public Option(boolean value) {
        this.value = value;
    }
}
