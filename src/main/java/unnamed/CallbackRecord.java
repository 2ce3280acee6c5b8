/*
 * What ActivityResultRegistry keeps for one key: the callback to deliver to and the contract that
 * parses the raw result.
 */
package unnamed;

public final class CallbackRecord {
    public final ResultCallback callback;
    public final BrushSource contract;

    public CallbackRecord(ResultCallback callback, BrushSource contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
