/*
 * How a database transaction begins: DEFERRED takes no lock until the first read or write,
 * IMMEDIATE takes the write lock at once.
 */
package unnamed;

public enum TransactionBeginMode {
    DEFERRED,
    IMMEDIATE
}
