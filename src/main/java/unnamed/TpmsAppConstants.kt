/*
 * Constants shared by the screens: ProtocolRuntimeState is the client type of the sample vehicles
 * built for help screens, which belong to no client.
 */
package unnamed

object TpmsAppConstants {
    @JvmField
    val ProtocolRuntimeState: ClientType = ClientType.NONE
}
