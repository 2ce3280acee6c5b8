/*
 * The security key commands of the simulated receiver ECU: writing the index of the security key
 * it uses (data identifier A016, one byte, a place in its list of KEY_COUNT keys) and its radio
 * frequency setting (A017, one byte), as the security key screen does after opening the extended
 * session. An ECU in another session refuses both (7F 2E 7F: not in the active session); a key
 * index past the list is out of range. A write kept is what later reads give back.
 */
package usbtool

object SecurityKeyCommands : CommandSet {
    /** Number of security keys the ECU knows. */
    const val KEY_COUNT = 6

    override fun install(commands: ToolCommands) {
        commands.register("2E" + SimulatedEcu.SECURITY_KEY_INDEX) { ecu, request ->
            write(ecu, request) { it.toInt(16) < KEY_COUNT }
        }
        commands.register("2E" + SimulatedEcu.RF_FREQUENCY) { ecu, request ->
            write(ecu, request) { true }
        }
    }

    private fun write(ecu: SimulatedEcu, request: EcuRequest, accepts: (String) -> Boolean): String {
        val identifier = request.data.drop(2).take(4)
        val value = request.data.drop(6)
        return when {
            ecu.session != EXTENDED_SESSION -> ToolCommands.negative("2E", NOT_IN_ACTIVE_SESSION)
            value.length != 2 || !accepts(value) -> ToolCommands.negative("2E", ToolCommands.REQUEST_OUT_OF_RANGE)
            else -> {
                ecu.values[identifier] = value
                "6E$identifier"
            }
        }
    }

    private const val EXTENDED_SESSION = "03"
    private const val NOT_IN_ACTIVE_SESSION = "7F"
}
