/*
 * The client and the default vehicles the app was set up with, as the settings launcher and the
 * favourites database read them. The default vehicles are the layouts offered before the user
 * stores any of their own, each with the client: a two-axle and a three-axle truck and two
 * three-axle trailers (single and twin wheels) on receiver position 1, and a road train on
 * positions 1 to 3. The last two are the layouts that ClientInfo lists as supporting autoloc. A
 * code lists three to six axles, so the two-axle truck ends with an empty axle (00).
 */
package unnamed

object SecurityConstants {
    @JvmField
    val client: Client = ClientInfo.settings

    /**
     * Vehicle type codes of the default vehicles, in the order they are offered.
     */
    private val defaultCodes: List<String> = listOf(
        "[D] [11-22-00] [D] [D]",
        "[D] [11-22-22] [D] [D]",
        "[D] [11-11-11] [D] [D]",
        "[D] [22-22-22] [D] [D]",
        "[F] [22-22-22] [22-22-22] [22-22-22]"
    )

    @JvmField
    val defaultVehicles: List<TpmsVehicle> = defaultCodes.map { code -> TpmsVehicle(VehicleLabel(code), client) }
}
