/*
 * Runs one DTC step on a DtcScanPresenter as a suspend lambda. Each branch that talks to the
 * device first waits for the connection, then hands its follow-up work to a new task kept in the
 * presenter's readJob.
 */
package unnamed

// kind 0 scales the given progress, kind 1 scans for ECUs, any other kind clears all DTCs
class DtcRefreshCoroutine(
    private val controller: DtcScanPresenter,
    private val kind: Int,
    private val progress: Int = 0
) : suspend () -> Unit {

    override suspend fun invoke() {
        if (kind == 0) {
            // Maps 0..100 onto 0..70, for example 50 becomes 35 and 100 becomes 70.
            controller.screen.setProgressVisibility(progress * 70 / 100)
        } else if (kind == 1) {
            val conn = controller.connection
            controller.waitForConnection()
            // The clear coroutine with kind 0 is started before the reply is awaited with the 4000
            // limit.
            controller.launchTask(DtcStartClearCoroutine(controller, null, 0))
            val response = conn.awaitResponse(4000L, ResponseHandler(2, controller))
            val list = conn.parseResponses(
                response,
                ProtocolConfig.DEFAULT.offset,
                ParseMode.STANDARD,
                SimpleVehicleLabel("[F] [22-22-22] [22-22-22] [22-22-22]")
            )
            list.joinToString(transform = DtcItemFormatter(0))
            @Suppress("UNCHECKED_CAST")
            controller.readJob = controller.launchTask(ReceiverSelectionAction(list, controller, null) as suspend () -> Unit)
        } else {
            controller.screen.setProgressVisibility(70)
            controller.waitForConnection()
            controller.screen.setProgressVisibility(72)
            val session = controller.session
            // A generic ECU gets security access with the calibration settings, and any other ECU
            // enters the extended session instead.
            if (controller.genericEcu) {
                controller.securityAccessAsync(session, controller.settings)
            } else {
                controller.enterExtendedSession(session)
            }
            controller.screen.setProgressVisibility(75)
            val session2 = controller.session
            val d = DeviceSession.defaultParams()
            val ct = CommandType.CLEAR_ALL_DTC
            // Because ct is fixed, data is always FFFFFF.
            val data = when (ct) {
                CommandType.CLEAR_ALL_DTC -> "FFFFFF"
                else -> ""
            }
            controller.sendWithRetry(
                session2,
                CommandFactory.buildPattern(ct, session2, d, data),
                8000L, 1100L
            )
            controller.readJob = controller.launchTask(
                DtcStartClearCoroutine(controller, null, 1)
            )
        }
    }
}
