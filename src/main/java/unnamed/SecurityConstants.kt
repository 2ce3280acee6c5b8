/*
 * The client and the default vehicles the app was set up with, as the settings launcher and the
 * favourites database read them; both come from ClientInfo when first used.
 */
package unnamed

object SecurityConstants {
    @JvmField
    val client: Client = ClientInfo.settings

    @JvmField
    val defaultVehicles = ClientInfo.vehicles
}
