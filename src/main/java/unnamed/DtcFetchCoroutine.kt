/*
 * The private constructor ties kind to the argument type, so each cast below matches. Kind 0 gets
 * security or extended-session access, counts DTCs, and when any exist decodes each one into the
 * screen. It then always launches DtcStartClearCoroutine with kind 2 into readJob.
 */
package unnamed

// kind 0 reads the DTCs of a DtcScanPresenter, kind 1 loads the entries of an EntryListPresenter
class DtcFetchCoroutine private constructor(
    private val controller: DeviceSession,
    private val kind: Int,
    private val index: Int
) : suspend () -> Unit {

    constructor(controller: DtcScanPresenter) : this(controller, 0, 0)

    constructor(controller: EntryListPresenter, index: Int) : this(controller, 1, index)

    override suspend fun invoke() {
        if (kind == 0) {
            val ux = controller as DtcScanPresenter
            val n = ux.screen
            n.setProgressVisibility(70)
            ux.waitForConnection()
            n.setProgressVisibility(72)
            val session = ux.session
            if (ux.genericEcu) {
                ux.securityAccessAsync(session, ux.settings)
            } else {
                ux.enterExtendedSession(session)
            }
            val count = ux.fetchDtcCount()
            n.setProgressVisibility(75)
            if (count <= 0) {
                n.setProgressVisibility(100)
            } else {
                val dtcList = ux.readDtcDetails(ux.session)
                dtcList.take(count).joinToString()
                n.setProgressVisibility(80)
                // Progress moves by 20 / count in integer steps: 4 DTCs give 5 each and end at
                // 100, 3 give 6 and end at 98, and above 20 the step is 0.
                ux.readDtcDetailsAll(dtcList, 80, 20 / count)
            }
            ux.readJob = ux.launchTask(DtcStartClearCoroutine(ux, null, 2))
        } else {
            val presenter = controller as EntryListPresenter
            presenter.waitForConnection()
            val list = presenter.readEntries()
            list.joinToString(transform = DtcItemFormatter(1))
            presenter.showEntries(list, index)
        }
    }
}
