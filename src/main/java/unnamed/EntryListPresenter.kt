/*
 * Session that reads a list of entries from the receiver and shows them; DtcFetchCoroutine kind 1
 * waits for the link, reads the entries and hands them over with the index it was given.
 */
package unnamed

abstract class EntryListPresenter(host: ConnectionHost) : DeviceSession(host) {
    abstract suspend fun readEntries(): List<Any?>

    abstract fun showEntries(entries: List<Any?>, index: Int)
}
