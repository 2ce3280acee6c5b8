/*
 * Saving the vehicle configuration: performSave starts the save once storage may be written, and
 * onFileChosen writes to the document the user picked. These are the answers to the activity's
 * document export, and the saving task is the presenter of its wizard step.
 */
package unnamed;

import android.content.Intent;

public interface SaveCallbacks extends StepPresenter, DocumentExportHandler {
    void performSave();

    boolean onFileChosen(Intent intent);

    @Override
    default void onPermissionGranted() {
        performSave();
    }

    @Override
    default void onDocumentCreated(Intent data) {
        onFileChosen(data);
    }
}
