/*
 * Base of the reflected property entries: calling an entry calls its getter with the given
 * arguments.
 */
package unnamed;

public abstract class AbstractEntry implements EntryContract {
    public Object call(Object... args) {
        return getGetter().call(args);
    }
}
