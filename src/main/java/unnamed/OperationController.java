/*
 * Keeps the operations waiting to run on the views of one container and those already running.
 * execute moves an operation from pending to running and, once its final state is applied,
 * completes it and drops it from the running list.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class OperationController {
    public final ViewGroup container;
    public final ArrayList<PendingOperation> pendingOperations = new ArrayList<>();
    public final ArrayList<PendingOperation> runningOperations = new ArrayList<>();

    public OperationController(ViewGroup container) {
        this.container = container;
    }

    public final void enqueue(PendingOperation operation) {
        pendingOperations.add(operation);
        operation.completionListeners.add(new ListenerRunnable(this, operation, 2));
    }

    public final void execute(PendingOperation operation) {
        if (pendingOperations.remove(operation)) {
            runningOperations.add(operation);
            operation.target.view.setVisibility(operation.finalState);
            operation.complete();
        }
    }
}
