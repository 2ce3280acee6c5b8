/*
 * Abstract option whose constructor takes only a boolean and passes it to Option.
 */
package unnamed;

public abstract class BooleanOptionBase extends Option {
    public BooleanOptionBase(boolean z) {
        super(z);
    }
}
