/*
 * The commands the simulated ECUs understand: a registry of handlers keyed by the start of the
 * request data (the service code, or the service code and an identifier: "22" reads any data
 * identifier, "22B1" could take the wheel data reads). The handler with the longest key that
 * starts the data answers; a service nobody handles gets the negative answer "not supported".
 * A handler gets the addressed ECU and the request and returns the answer data (answer code
 * first, see ToolFrames), or null for no answer at all. It runs under the vehicle's lock.
 *
 * How a job adds its commands: write an object implementing CommandSet in its own file under
 * stubs/usbtool, register its handlers in install(), keeping whatever state it needs in the ECU
 * model (SimulatedVehicle.kt), and add the object to commandSets below (one line). A later
 * registration of the same key replaces the earlier one.
 */
package usbtool

fun interface CommandHandler {
    fun answer(ecu: SimulatedEcu, request: EcuRequest): String?
}

interface CommandSet {
    fun install(commands: ToolCommands)
}

class ToolCommands private constructor() {
    private val handlers = HashMap<String, CommandHandler>()

    fun register(key: String, handler: CommandHandler) {
        handlers[key.uppercase()] = handler
    }

    companion object {
        /** Each job's commands, installed in this order. */
        private val commandSets: List<CommandSet> = listOf(
            BaseCommands,
            SecurityKeyCommands,
            DtcCommands,
            ReceiverCommands,
        )

        private val registry: ToolCommands by lazy { ToolCommands().apply { commandSets.forEach { it.install(this) } } }

        fun answer(ecu: SimulatedEcu, request: EcuRequest): String? {
            val key = registry.handlers.keys.filter { request.data.startsWith(it) }.maxByOrNull { it.length }
                ?: return negative(request.service, SERVICE_NOT_SUPPORTED)
            return registry.handlers.getValue(key).answer(ecu, request)
        }

        fun negative(service: String, reason: String): String = "7F$service$reason"

        const val SERVICE_NOT_SUPPORTED = "11"
        const val REQUEST_OUT_OF_RANGE = "31"
    }
}

/** Session control and reading and writing data by identifier. */
object BaseCommands : CommandSet {
    override fun install(commands: ToolCommands) {
        commands.register("10") { ecu, request ->
            val session = request.data.drop(2).take(2)
            ecu.session = session
            ecu.unlocked = false
            "50$session"
        }
        commands.register("22") { ecu, request ->
            val identifier = request.data.drop(2).take(4)
            val value = ecu.values[identifier]
            if (value == null) ToolCommands.negative("22", ToolCommands.REQUEST_OUT_OF_RANGE) else "62$identifier$value"
        }
        commands.register("2E") { ecu, request ->
            val identifier = request.data.drop(2).take(4)
            ecu.values[identifier] = request.data.drop(6)
            "6E$identifier"
        }
    }
}
