/*
 * Base of the receiver step screens: vehicle screens whose receivers get pinged one by one.
 * pingReceiver readies a receiver's banner for its ping.
 */
package unnamed

abstract class ReceiverStepFragment : BaseVehicleFragment() {

    fun setVehicleEnabled(enabled: Boolean) {
        setVehicleInteractive(enabled)
    }

    open fun pingReceiver(receiverId: Int) {
        getReceiverView(receiverId)?.let { styleReceiverBanner(it) }
    }
}
