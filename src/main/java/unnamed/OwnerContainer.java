/*
 * The declaration a reflected callable belongs to, named for messages.
 */
package unnamed;

public interface OwnerContainer {
    String getName();
}
