/*
 * The security-key family of an ECU, which opens its protected session before autoloc and
 * configuration data are read or written; the key brands are such families.
 */
package unnamed

interface CalibrationSettings
