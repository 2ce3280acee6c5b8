/*
 * The values the learning wizard's presenters are built with: the vehicles to choose from and the
 * ones that support autoloc, the calibration settings, the receiver software that generic ECUs
 * (sensorTypes) and other ECUs (receiverTypes) hand to the step's listener instead of configuring
 * it, the client settings, and the receiver order in which forced receivers are written. With the
 * generic ECU type a receiver of a vehicle maker's software is the wrong type, with a maker's ECU
 * type a generic one.
 */
package unnamed

object ClientInfo {
    @JvmField
    val vehiclesWithAutoloc: Array<String> = arrayOf(
        "[F] [22-22-22] [22-22-22] [22-22-22]",
        "[D] [22-22-22] [D] [D]"
    )

    @JvmStatic
    val protocol: CalibrationSettings
        get() = CalibrationSettings.DEFAULT

    @JvmStatic
    val sensorTypes: List<SensorType>
        get() = SoftwareInfo.entries.filter { it.client != ClientType.GENERIC }

    @JvmStatic
    val receiverTypes: List<SensorType>
        get() = SoftwareInfo.entries.filter { it.client == ClientType.GENERIC }

    @JvmStatic
    val settings: Client
        get() = Client(ClientType.GENERIC, false)

    @JvmStatic
    val vehicles: List<TpmsVehicle>
        get() = SecurityConstants.defaultVehicles

    @JvmField
    val writeCommands: List<Int> = listOf(1, 2, 3, 0)
}
