/*
 * Gets the parsed result of an activity launched for a result.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Object result);
}
