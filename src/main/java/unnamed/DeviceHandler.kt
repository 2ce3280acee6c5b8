/*
 * Presenter of a step screen with a read button: starts a read when the button is pressed, follows
 * the screen's resume and pause, ends the procedure when the screen is closed, and stops the
 * running read on request through its host.
 */
package unnamed

interface DeviceHandler {
    val host: DeviceHandler

    fun start()

    fun pause()

    fun finish()

    fun stopProcedure()

    /**
     * The screen's read button was pressed.
     */
    fun onReadRequested()
}
