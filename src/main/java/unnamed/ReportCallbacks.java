/*
 * Saving a report: updateSaveMessage proposes the file name once storage may be written, and
 * saveReportToUri writes the report to the document the user picked. These are the answers to
 * the activity's document export: storage permission granted, document created.
 */
package unnamed;

import android.content.Intent;

public interface ReportCallbacks extends DocumentExportHandler {
    void updateSaveMessage();

    boolean saveReportToUri(Intent intent);

    @Override
    default void onPermissionGranted() {
        updateSaveMessage();
    }

    @Override
    default void onDocumentCreated(Intent data) {
        saveReportToUri(data);
    }
}
