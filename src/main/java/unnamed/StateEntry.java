/*
 * What a state list shows for one state set: a value (for example a drawable or colour) and the
 * changing configurations it depends on.
 */
package unnamed;

public final class StateEntry {
    public Object value;
    public int changingConfigurations;
}
