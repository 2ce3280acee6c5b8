/*
 * The two positions of a switch.
 */
package unnamed;

public enum SwitchedKind {
    ON,
    OFF
}
