/*
 * The screen of the remote-receiver step, where each optional receiver of the vehicle gets its
 * identifier or is ignored.
 */
package unnamed

interface RemoteReceiverStepView {
    /**
     * Shows the receivers to identify, by their keys in the vehicle's receivers.
     */
    fun showRemoteReceivers(keys: List<Int>)
}
