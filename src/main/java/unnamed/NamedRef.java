/*
 * A reference that is known by a name.
 */
package unnamed;

public abstract class NamedRef {
    public abstract String getName();

    @Override
    public String toString() {
        return getName();
    }
}
