/*
 * The autoloc reader, under the name its diagnostics sequence is written against.
 */
package unnamed

typealias TirePressureGaugeReader = AutolocReader
