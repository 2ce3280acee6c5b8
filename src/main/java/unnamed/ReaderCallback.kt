/*
 * Callback of the autoloc reader's sensor scan (kind 13): each answer the scan receives goes to
 * the reader's view as a progress step of the current position.
 */
package unnamed

class ReaderCallback(private val kind: Int, private val reader: AutolocReader) : (Any?) -> Unit {
    override fun invoke(answer: Any?) {
        reader.progressListener?.onProgress(reader.progressId, 50)
    }
}
