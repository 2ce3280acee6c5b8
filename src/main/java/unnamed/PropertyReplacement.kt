/*
 * An item of the list a TpmsConfigPresenter hands to its listener after reading the configuration.
 */
package unnamed

interface PropertyReplacement
