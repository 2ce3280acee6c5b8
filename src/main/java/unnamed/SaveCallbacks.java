/*
 * Saving the vehicle configuration: performSave starts the save once storage may be written, and
 * onFileChosen writes to the document the user picked.
 */
package unnamed;

import android.content.Intent;

public interface SaveCallbacks {
    void performSave();

    boolean onFileChosen(Intent intent);
}
