/*
 * Saving a report: updateSaveMessage proposes the file name once storage may be written, and
 * saveReportToUri writes the report to the document the user picked.
 */
package unnamed;

import android.content.Intent;

public interface ReportCallbacks {
    void updateSaveMessage();

    boolean saveReportToUri(Intent intent);
}
