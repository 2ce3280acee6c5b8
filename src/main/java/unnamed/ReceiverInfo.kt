/*
 * Which receiver label of a drawing was touched: the receiver, the label view, and whether it is
 * the second (repeater) label.
 */
package unnamed

class ReceiverInfo(
    @JvmField val receiverId: Int,
    @JvmField val labelView: ProgressLabelView,
    @JvmField val isSecondLabel: Boolean
)
