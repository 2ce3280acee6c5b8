/*
 * A member of a class (function, property or constructor) by name; a fake override is a member the
 * class inherits rather than declares.
 */
package unnamed;

public interface MemberDescriptor {
    Name getName();

    boolean isFakeOverride();
}
