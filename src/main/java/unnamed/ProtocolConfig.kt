/*
 * How the answers of a receiver scan are read: DEFAULT takes up to offset receivers, one per
 * receiver position of a vehicle.
 */
package unnamed

class ProtocolConfig(@JvmField val offset: Int) {
    companion object {
        @JvmField
        val DEFAULT = ProtocolConfig(4)
    }
}
