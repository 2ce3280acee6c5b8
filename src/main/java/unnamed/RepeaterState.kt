/*
 * Repeater of a receiver position: NONE where the position has no repeater, ENABLE when the
 * repeater is in use and must be identified, DISABLE when it is switched off ("D" in its token).
 */
package unnamed

enum class RepeaterState {
    NONE,
    ENABLE,
    DISABLE
}
