/*
 * The current vehicle label emitter (flow) and label event stream (events), null until set.
 * Collectors read the current value of each.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

object VehicleLabelHolder {
    @JvmField
    val flow = MutableStateFlow<LabelEmitter?>(null)

    @JvmField
    val events = MutableStateFlow<EventStream?>(null)
}
