/*
 * Gives the raw connection that a block runs its statements on, outside any transaction.
 */
package unnamed;

public interface ConnectionHolder {
    Object connection();
}
