/*
 * Which members of a class a member listing takes: only those the class declares, or only those
 * it inherits.
 */
package unnamed;

public enum MemberOrigin {
    DECLARED,
    INHERITED
}
