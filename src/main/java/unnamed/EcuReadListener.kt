/*
 * A wizard screen that keeps choices of its own until the configuration is written to the ECU:
 * saveConfiguration copies them into the activity's vehicle. A screen that shows what was read
 * from the ECU also takes the vehicle page's buttons: refreshEcu reads the vehicle again and
 * startLearning starts the learning wizard on it. handleUnsupported receives a value the screen
 * was handed but does not take. Every member does nothing unless the screen overrides it.
 */
package unnamed

interface EcuReadListener {
    fun saveConfiguration() {}

    fun refreshEcu() {}

    fun startLearning() {}

    fun handleUnsupported(value: Any?) {}
}
