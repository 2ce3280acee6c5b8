/*
 * Rows of the receiver chooser of the RCU-type screen: each receiver with its hardware model, and,
 * for a generic ECU, the software revision as well. showClient adds the client the software was
 * made for.
 */
package unnamed

class RcuTypeAdapter(
    receivers: List<FilterItem?>,
    private val generic: Boolean,
    private val showClient: Boolean
) : ReceiverAdapter(receivers) {

    override fun labelOf(receiver: FilterItem?): String {
        if (receiver == null) return ""
        val software = receiver.software
        val builder = StringBuilder(receiver.toString())
        builder.append(" - ").append(software.model.label)
        if (generic && software.revision().isNotEmpty()) {
            builder.append(" rev. ").append(software.revision())
        }
        if (showClient) {
            builder.append(" - ").append(software.client.name)
        }
        return builder.toString()
    }
}
