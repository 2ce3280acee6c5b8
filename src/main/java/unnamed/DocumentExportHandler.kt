/*
 * A step presenter that exports a document: LearningActivity forwards to it the storage
 * permission result (request code 11) and the document the user created (request code 12).
 */
package unnamed

import android.content.Intent

interface DocumentExportHandler {
    fun onPermissionGranted()

    fun onDocumentCreated(data: Intent?)
}
