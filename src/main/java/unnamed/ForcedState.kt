/*
 * Pairing mode of a receiver (RCU) as the ECU stores it: the two-character code is what the
 * pairing-mode read returns and the pairing-mode write sends. ROADTRAIN has no code of its own:
 * it is read from an all-F id and written as FORCED with that id.
 */
package unnamed

enum class ForcedState(val code: String) {
    ENABLE("00"),
    DISABLE("01"),
    ENABLE_ONE_SHOT("02"),
    FORCED("03"),
    ROADTRAIN("03")
}
