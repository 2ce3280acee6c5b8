/*
 * A reader that knows whether the ECU type chosen in the settings is the generic one.
 */
package unnamed

interface GenericAutolocReader {
    fun isGeneric(): Boolean
}
