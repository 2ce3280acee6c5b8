/*
 * Runs one of three deferred actions on a PendingOperation of an OperationController, chosen by
 * kind: 0 executes it, 1 applies its final state to its target view inside the controller's
 * container, and any other value removes it from both the pending and the running lists.
 */
package unnamed;

import android.view.View;

public final class ListenerRunnable implements Runnable {

    public final int kind;
    public final OperationController owner;

    public final PendingOperation item;


    public ListenerRunnable(OperationController owner, PendingOperation item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PendingOperation item = this.item;
        OperationController owner = this.owner;
        switch (kind) {
            case 0:
                owner.execute(item);
                return;
            case 1:
                // The state is applied only while the operation is still pending, so one that has
                // already been removed is left alone.
                if (owner.pendingOperations.contains(item)) {
                    int finalState = item.finalState;
                    View v = item.target.view;
                    // A null target view throws NullPointerException here.
                    v.getClass();
                    HashUtils.applyState(finalState, v, owner.container);
                    return;
                }
                return;
            default:
                owner.pendingOperations.remove(item);
                owner.runningOperations.remove(item);
                return;
        }
    }
}
