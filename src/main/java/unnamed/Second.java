/*
 * The dependency component of an activity, handed to the objects that the activity hosts.
 */
package unnamed;

public interface Second {
}
