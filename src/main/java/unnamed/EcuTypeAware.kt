/*
 * A presenter that knows whether the ECU type chosen in the settings is the generic one.
 */
package unnamed

interface EcuTypeAware {
    fun isGenericEcu(): Boolean
}
