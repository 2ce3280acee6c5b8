/*
 * Result of a channel operation that did not deliver an element. ClosedToken is the variant for a
 * closed channel and adds the close cause.
 */
package unnamed;

public class FailedResult {
    @Override
    public String toString() {
        return "Failed";
    }
}
