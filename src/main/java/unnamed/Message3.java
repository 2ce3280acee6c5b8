/*
 * A built protocol buffer message (lite runtime): it can report whether every required field is
 * set and give the default instance of its type, as its ResultSource2 contract says.
 */
package unnamed;

public interface Message3 extends ResultSource2 {
    boolean isInitialized();
}
