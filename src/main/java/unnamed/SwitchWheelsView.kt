/*
 * The screen of the wheel-switching step.
 */
package unnamed

typealias SwitchWheelsView = SwitchWheelsFragment
