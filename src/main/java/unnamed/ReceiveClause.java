/*
 * The receive clause of a channel, registered with a select to wait for the next element.
 */
package unnamed;

public interface ReceiveClause {
}
