/*
 * Base of the static string helper classes.
 */
package unnamed;

public abstract class BaseStrings {
    public BaseStrings() {
    }
}
