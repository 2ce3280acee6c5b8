/*
 * A wizard screen that keeps choices of its own until the configuration is written to the ECU:
 * saveConfiguration copies them into the activity's vehicle, and bindPresenter hands the screen
 * the presenter that drives it.
 */
package unnamed

interface EcuReadListener {
    fun saveConfiguration() {}

    fun bindPresenter(targetPresenter: Any?) {}
}
