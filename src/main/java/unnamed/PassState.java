/*
 * State of one layout pass of a node: invalidated means the pass must run again.
 */
package unnamed;

public final class PassState {
    public boolean invalidated;
}
