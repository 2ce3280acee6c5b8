/*
 * Holds the key of the element that marks a coroutine context as running inside a transaction
 * (a DispatcherElement). A context without it is not in a transaction.
 */
package unnamed;

public final class TransactionContext {
    public static final ContextKey key = new ElementKey(3);

    private TransactionContext() {
    }
}
